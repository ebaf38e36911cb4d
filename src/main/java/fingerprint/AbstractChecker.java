/*
 * Marker base type for checkers that adds nothing to the Interceptor2 contract it implements.
 */
package fingerprint;

public abstract class AbstractChecker implements Interceptor2 {
}
