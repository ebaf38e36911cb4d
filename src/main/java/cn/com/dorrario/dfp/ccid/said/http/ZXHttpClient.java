/*
 * Runs a request through the caller's interceptors followed by BridgeInterceptor,
 * ConnectInterceptor and CallServerInterceptor, building a fresh list on each call.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class ZXHttpClient {

    public List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Must be set before any https request, because ConnectInterceptor installs it on every https
     * connection.
     */
    public SSLSocketFactory sslSocketFactory;

    /**
     * Starts at index 0 with a null connection. Order matters: the bridge opens the connection and
     * sets headers, the connect step configures it, and the call-server step sends the request.
     */
    public Response execute(Request request) throws Exception {

        List<Interceptor> realInterceptors = new ArrayList<>();
        realInterceptors.addAll(interceptors);
        realInterceptors.add(new BridgeInterceptor());
        realInterceptors.add(new ConnectInterceptor(this));
        realInterceptors.add(new CallServerInterceptor());

        RealInterceptorChain chain = new RealInterceptorChain(realInterceptors, null, 0, request);
        Response response = chain.proceed(request);
        return response;
    }
}
