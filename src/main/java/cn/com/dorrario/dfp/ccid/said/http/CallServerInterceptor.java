/*
 * Last step of the chain: writes the request body when the connection allows output, then reads
 * the status code, message, headers and content type into a new Response with a streaming body. It
 * never calls proceed, so no interceptor after it runs.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the last interceptor in the chain. It makes a network call to the server.
 */
public class CallServerInterceptor implements Interceptor {
    @Override
    public Response intercept(RealInterceptorChain chain) throws IOException {
        Request request = chain.request;
        HttpURLConnection connection = chain.connection;

        // 判断是否写入body
        if (connection.getDoOutput() && request.body != null) {
            OutputStream out = connection.getOutputStream();
            try {
                request.body.writeTo(out);
            } finally {
                out.close();
            }
        }

        // Blocks until the status line arrives, bounded by the read timeout set in
        // ConnectInterceptor.
        int responseCode = connection.getResponseCode();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        // Fallback type used when the server sends no Content-Type header.
        MediaType contentType = MediaType.parse("application/json; charset=utf-8");
        if (connection.getContentType() != null) {
            contentType = MediaType.parse(connection.getContentType());
        }
        String responseMessage = connection.getResponseMessage();
        Response response = new Response();
        response.code = responseCode;
        // Copied into a HashMap because HttpURLConnection returns an unmodifiable map, and
        // BridgeInterceptor later removes entries from these headers.
        response.headers = new HashMap<>(headerFields);
        response.message = responseMessage;
        // Any code outside 2xx is read from the error stream.
        InputStream inputStream = responseCode >= HttpURLConnection.HTTP_OK
                && responseCode < HttpURLConnection.HTTP_MULT_CHOICE
                ? connection.getInputStream() : connection.getErrorStream();
        // getContentLength returns -1 when the length is unknown. For a non-2xx status,
        // getErrorStream may return null if the server sent no body.
        ResponseBody body = ResponseBody.create(contentType, connection.getContentLength(), inputStream);
        response.body = body;
        return response;
    }
}
