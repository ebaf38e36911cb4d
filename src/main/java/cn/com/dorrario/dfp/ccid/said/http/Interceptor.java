package cn.com.dorrario.dfp.ccid.said.http;

import java.io.IOException;

/**
 * Observes, modifies, and potentially short-circuits requests going out and the corresponding
 * responses coming back in. Typically interceptors add, remove, or transform headers on the request
 * or response.
 */
public interface Interceptor {
    /**
     * An implementation either passes the request on with chain.proceed or returns its own
     * Response.
     */
    Response intercept(RealInterceptorChain chain) throws IOException;
}
