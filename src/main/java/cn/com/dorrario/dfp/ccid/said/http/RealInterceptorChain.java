/*
 * Walks a list of interceptors by index. Each proceed builds a new chain one step further,
 * carrying the request and connection, and hands it to the interceptor at the current index. The
 * connection starts as null until an interceptor supplies one through the two-argument proceed.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class RealInterceptorChain {

    public final HttpURLConnection connection;
    public final List<Interceptor> interceptors;
    public final int index;
    public final Request request;

    public RealInterceptorChain(List<Interceptor> interceptors, HttpURLConnection con, int index, Request request) {
        this.interceptors = interceptors;
        this.connection = con;
        this.index = index;
        this.request = request;
    }

    public Response proceed(Request request) throws IOException {
        return proceed(request, connection);
    }

    /**
     * Example: a chain at index 0 calls interceptors.get(0) with a chain at index 1, and that
     * interceptor's proceed runs interceptors.get(1). Going past the end throws
     * IndexOutOfBoundsException, so the last interceptor must not call proceed.
     */
    public Response proceed(Request request, HttpURLConnection con) throws IOException {
        RealInterceptorChain next = new RealInterceptorChain(interceptors, con, index + 1, request);
        Interceptor interceptor = interceptors.get(index);
        Response response = interceptor.intercept(next);
        return response;
    }
}
