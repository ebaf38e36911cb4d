// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request's url,
// method, headers and query/path parameters; subclasses supply the body.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public abstract class Param<P extends Param<P>> {
    /** Header that tells whether the reply is to be decrypted. */
    public static final String DATA_DECRYPT = "data-decrypt";

    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<KeyValuePair> queryParam = new ArrayList<>();
    private final Map<String, String> pathParam = new LinkedHashMap<>();
    private boolean assemblyEnabled = true;

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public static NoBodyParam get(String url) {
        return new NoBodyParam(url, Method.GET);
    }

    public static JsonParam postJson(String url) {
        return new JsonParam(url, Method.POST);
    }

    public static FormParam postForm(String url) {
        return new FormParam(url, Method.POST);
    }

    public static BodyParam postBody(String url) {
        return new BodyParam(url, Method.POST);
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    public Method getMethod() {
        return method;
    }

    public String getSimpleUrl() {
        return url;
    }

    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    public String getUrl() {
        return getHttpUrl().toString();
    }

    /** The url with its {path} placeholders filled and the query parameters appended. */
    public HttpUrl getHttpUrl() {
        String u = url;
        for (Map.Entry<String, String> e : pathParam.entrySet()) {
            u = u.replace("{" + e.getKey() + "}", e.getValue());
        }
        HttpUrl.Builder builder = HttpUrl.get(u).newBuilder();
        for (KeyValuePair pair : queryParam) {
            builder.addQueryParameter(pair.getKey(), pair.getValue() == null ? null : String.valueOf(pair.getValue()));
        }
        return builder.build();
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public Headers.Builder getHeadersBuilder() {
        return headers;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public P setHeader(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public P addAllHeader(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                addHeader(e.getKey(), e.getValue());
            }
        }
        return self();
    }

    public P addQuery(String key, Object value) {
        queryParam.add(new KeyValuePair(key, value));
        return self();
    }

    public List<KeyValuePair> getQueryParam() {
        return queryParam;
    }

    public P addPath(String key, Object value) {
        pathParam.put(key, String.valueOf(value));
        return self();
    }

    public P setAssemblyEnabled(boolean enabled) {
        assemblyEnabled = enabled;
        return self();
    }

    public boolean isAssemblyEnabled() {
        return assemblyEnabled;
    }

    /** Adds a parameter where this kind of request keeps its parameters. */
    public abstract P add(String key, Object value);

    /** The body to send, or null for a request without one. */
    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        return new Request.Builder()
                .url(getHttpUrl())
                .headers(getHeaders())
                .method(method.name(), method.hasBody() ? getRequestBody() : null)
                .build();
    }
}
