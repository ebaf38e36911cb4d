package cn.com.dorrario.dfp.ccid.said.http;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The body of a SAID client response: a stream read once, as bytes or as text in its charset.
 */
public class ResponseBody implements Closeable {
    private final MediaType contentType;
    private final long contentLength;
    private final InputStream stream;

    private ResponseBody(MediaType contentType, long contentLength, InputStream stream) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.stream = stream;
    }

    public static ResponseBody create(MediaType contentType, long contentLength, InputStream stream) {
        return new ResponseBody(contentType, contentLength, stream);
    }

    public MediaType contentType() {
        return contentType;
    }

    public InputStream byteStream() {
        return stream;
    }

    public String string() throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            Charset charset = contentType == null || contentType.charset() == null ? StandardCharsets.UTF_8 : contentType.charset();
            return new String(out.toByteArray(), charset);
        }
    }

    @Override
    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
