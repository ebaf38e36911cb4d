package cn.com.dorrario.dfp.ccid.said.http;

import java.nio.charset.Charset;

/**
 * A content type of the SAID client's requests and responses, parsed by OkHttp.
 */
public final class MediaType {
    private final okhttp3.MediaType type;

    private MediaType(okhttp3.MediaType type) {
        this.type = type;
    }

    public static MediaType parse(String value) {
        okhttp3.MediaType type = value == null ? null : okhttp3.MediaType.parse(value);
        return type == null ? null : new MediaType(type);
    }

    public Charset charset() {
        return type.charset();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
