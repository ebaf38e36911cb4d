package fingerprint;

/**
 * One step of a collect/token chain: takes the task object, may set its result, and returns it.
 */
public interface Interceptor2 {
    Object process(Object task);
}
