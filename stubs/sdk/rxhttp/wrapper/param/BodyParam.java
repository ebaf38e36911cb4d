// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request whose
// body is one object, sent as JSON.
package rxhttp.wrapper.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class BodyParam extends AbstractBodyParam<BodyParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Object body;

    public BodyParam(String url, Method method) {
        super(url, method);
    }

    public BodyParam setBody(Object body) {
        this.body = body;
        return this;
    }

    /** The body is one object, so a single parameter goes into the url query. */
    @Override
    public BodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        if (body instanceof RequestBody) return (RequestBody) body;
        return RequestBody.create(body == null ? "" : GsonUtil.toJson(body), JSON);
    }
}
