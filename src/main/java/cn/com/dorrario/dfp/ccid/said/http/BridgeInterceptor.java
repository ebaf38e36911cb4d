/*
 * Prepares a request and opens its connection before the later interceptors run. It derives
 * Content-Type, Content-Length or chunked Transfer-Encoding from the body and fills in Host,
 * Connection and Accept-Encoding defaults. It then passes request and connection on. If it added
 * gzip itself and the server answers with gzip, it unwraps the body before returning.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

/**
 * This interceptor bridges user objects and the HttpURLConnection internal implementation.
 */
@NBSInstrumented
public class BridgeInterceptor implements Interceptor {
    @Override
    public Response intercept(RealInterceptorChain chain) throws IOException {
        Request request = chain.request;
        // The connection is opened here and handed on through proceed, so this interceptor must
        // run before ConnectInterceptor and CallServerInterceptor, which read chain.connection.
        HttpURLConnection connection =
                (HttpURLConnection) NBSInstrumentation.openConnection(request.url.openConnection());

        RequestBody requestBody = request.body;
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                request.headers.put("Content-Type", contentType.toString());
            }

            long contentLength = requestBody.contentLength();
            // A length of -1 means unknown. Known length and chunked encoding exclude each other,
            // so each branch removes the other header; for example, a 42-byte body sends
            // Content-Length: 42 and no Transfer-Encoding.
            if (contentLength != -1) {
                request.headers.put("Content-Length", Long.toString(contentLength));
                request.headers.remove("Transfer-Encoding");
            } else {
                request.headers.put("Transfer-Encoding", "chunked");
                request.headers.remove("Content-Length");
            }
        }

        if (request.headers.get("Host") == null) {
            request.headers.put("Host", request.url.getHost());
        }

        if (request.headers.get("Connection") == null) {
            request.headers.put("Connection", "Keep-Alive");
        }

        // 如果用户未设置，则默认使用gzip
        boolean transparentGzip = false;
        // Gzip is added only when the caller set neither Accept-Encoding nor Range, since a byte
        // range of a gzip stream cannot be decompressed on its own.
        if (request.headers.get("Accept-Encoding") == null && request.headers.get("Range") == null) {
            transparentGzip = true;
            request.headers.put("Accept-Encoding", "gzip");
        }

        Response response = chain.proceed(request, connection);

        // Unzips only when this code asked for gzip. If the caller set Accept-Encoding, the body
        // is returned still encoded.
        if (transparentGzip
                && "gzip".equalsIgnoreCase(response.header("Content-Encoding"))
                && response.body != null) {
            ResponseBody body = response.body;
            GZIPInputStream responseBody = new GZIPInputStream(body.byteStream());
            // The length becomes -1 because the decompressed size is unknown. The encoding and
            // length headers are removed so nothing downstream decodes the body again or trusts
            // the compressed size.
            response.body = ResponseBody.create(body.contentType(), -1, responseBody);
            response.headers.remove("Content-Encoding");
            response.headers.remove("Content-Length");
        }

        return response;
    }
}
