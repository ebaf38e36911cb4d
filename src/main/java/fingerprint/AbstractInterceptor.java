/*
 * Abstract base implementing Interceptor2 that adds no members.
 */
package fingerprint;

public abstract class AbstractInterceptor implements Interceptor2 {}
