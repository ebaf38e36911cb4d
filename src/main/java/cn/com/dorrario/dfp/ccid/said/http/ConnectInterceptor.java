/*
 * Configures the already-opened connection: input is enabled, output only when there is a body,
 * and connect and read timeouts are 7000 ms each. Redirects are followed, caches are off, and
 * https gets the client's socket factory and ZXHostnameVerifier. It then copies every request
 * header, connects and forwards the chain.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Configures the connection, sets the request headers, connects and passes the request on.
 */
public class ConnectInterceptor implements Interceptor {

    /**
     * Source of sslSocketFactory for https connections.
     */
    public final ZXHttpClient client;

    public ConnectInterceptor(ZXHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(RealInterceptorChain chain) throws IOException {
        Request request = chain.request;

        HttpURLConnection connection = chain.connection;

        connection.setDoInput(true);
        // 有请求body时才允许写出数据
        connection.setDoOutput(request.body != null);
        // 连接超时时间
        connection.setConnectTimeout(7000);
        // 读取响应超时的时间,不能无限等待
        connection.setReadTimeout(7000);
        connection.setInstanceFollowRedirects(true);
        connection.setUseCaches(false);

        // 判断是https需要设置 SSLSocketFactory
        if ("https".equalsIgnoreCase(request.url.getProtocol())) {
            // The cast holds only because https URLs produce HttpsURLConnection instances.
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(client.sslSocketFactory);
            httpsConnection.setHostnameVerifier(ZXHostnameVerifier.INSTANCE);
        }
        // Headers must be copied before connect(), because setRequestProperty throws
        // IllegalStateException once the connection is open.
        Map<String, String> headers = request.headers;
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }

        connection.connect();

        return chain.proceed(request, connection);
    }
}
