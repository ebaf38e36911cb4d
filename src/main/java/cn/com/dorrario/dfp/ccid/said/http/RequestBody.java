/*
 * Request body that reports its media type and byte length and writes itself to a stream. The
 * create factories wrap a String or byte array in an anonymous subclass.
 */
package cn.com.dorrario.dfp.ccid.said.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Call 请求体
 */
public abstract class RequestBody {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract void writeTo(OutputStream out) throws IOException;


    /**
     * Example: "text/plain" becomes "text/plain; charset=utf-8", while a null type stays null. A
     * null string throws NullPointerException at getBytes.
     */
    public static RequestBody create(MediaType contentType, String string) {
        // 内容始终按UTF-8编码，未声明字符集时补上charset=utf-8
        Charset charset = Charset.forName("UTF-8");
        if (contentType != null && contentType.charset() == null) {
            contentType = MediaType.parse(contentType + "; charset=utf-8");
        }
        byte[] bytes = string.getBytes(charset);
        return create(contentType, bytes);
    }


    public static RequestBody create(MediaType contentType, byte[] content) {
        return create(contentType, content, 0, content.length);
    }


    /**
     * The array is kept without copying, so changing it after creation changes what is sent.
     * contentLength reports bytecount, not content.length; for example, offset 2 and count 3
     * writes bytes 2 to 4.
     */
    public static RequestBody create(final MediaType contentType, final byte[] content, final int offset, final int bytecount) {
        if (content == null) throw new NullPointerException("content == null");
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return bytecount;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content, offset, bytecount);
            }
        };
    }
}
