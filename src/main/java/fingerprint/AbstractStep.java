package fingerprint;

public abstract class AbstractStep implements Interceptor2 {

}
