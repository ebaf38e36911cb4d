// Stand-in for the RxHttp library (JitPack only, served by no registry here), in place of the
// RxHttp class its annotation processor generates: static entry points per request kind and the
// shared request-building calls. Short names such as T0 or C1 are carried as the tree calls them.
package rxhttp.wrapper.param;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;

import com.bratenix.core.http.parser.PostAesEncryptParam;

import okhttp3.Call;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.Parser;

public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> extends BaseRxHttp {

    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(Param.get(url));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(Param.postForm(url));
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(Param.postJson(url));
    }

    public static RxHttpBodyParam postBody(String url) {
        return new RxHttpBodyParam(Param.postBody(url));
    }

    /** From @Param(methodName = "postEncryptJson"). */
    public static RxHttpJsonParam postEncryptJson(String url) {
        return new RxHttpJsonParam(newParam("com.bratenix.core.http.parser.PostEncryptJsonParam", url));
    }

    /** From @Param(methodName = "postAesEncrypt"). */
    public static RxHttpFormParam postAesEncrypt(String url, Context context) {
        return new RxHttpFormParam(new PostAesEncryptParam(url, context));
    }

    /** From @Param(methodName = "postFromMemberParam"). */
    public static RxHttpFormParam postFromMemberParam(String url) {
        return new RxHttpFormParam(newParam("com.bratenix.core.http.parser.PostFromMemberParam", url));
    }

    /**
     * The params that add a device fingerprint are built by name, so RxHttp does not need the
     * fingerprint SDK to compile.
     */
    @SuppressWarnings("unchecked")
    private static <T> T newParam(String className, String url) {
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(String.class);
            return (T) constructor.newInstance(url);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    public static RxHttpJsonParam T0(String url) {
        return postJson(url);
    }

    public static RxHttpNoBodyParam z0(String url) {
        return get(url);
    }

    public static RxHttpBodyParam P0(String url) {
        return postBody(url);
    }

    public static RxHttpFormParam R0(String url) {
        return postFromMemberParam(url);
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public P getParam() {
        return param;
    }

    public String getUrl() {
        return param.getUrl();
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return self();
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return self();
    }

    public R setHeader(String key, String value) {
        param.setHeader(key, value);
        return self();
    }

    public R addAllHeader(Map<String, String> headers) {
        param.addAllHeader(headers);
        return self();
    }

    public R addQuery(String key, Object value) {
        param.addQuery(key, value);
        return self();
    }

    public R addPath(String key, Object value) {
        param.addPath(key, value);
        return self();
    }

    public R setAssemblyEnabled(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return self();
    }

    /** Observables of this request run on the subscribing thread. */
    public R setSync() {
        isAsync = false;
        return self();
    }

    @Override
    public Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest());
    }

    /** Runs the request on this thread. */
    public <T> T execute(Parser<T> parser) throws IOException {
        try (Response response = newCall().execute()) {
            return parser.onParse(response);
        }
    }

    public R C1(String key, Object value) {
        return add(key, value);
    }

    public R z1(String key, Object value) {
        return add(key, value);
    }

    public R P(String key, String value) {
        return addHeader(key, value);
    }

    public R V(String key, Object value) {
        return addQuery(key, value);
    }

    public R i1(boolean enabled) {
        return setAssemblyEnabled(enabled);
    }

    public R v1() {
        return setSync();
    }
}
