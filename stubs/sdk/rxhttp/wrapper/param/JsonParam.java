// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request whose
// parameters are sent as one JSON object.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends AbstractBodyParam<JsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> bodyParam = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        bodyParam.put(key, value);
        return this;
    }

    public JsonParam addAll(Map<String, ?> map) {
        bodyParam.putAll(map);
        return this;
    }

    /** Adds every member of a JSON object text. */
    public JsonParam addAll(String jsonObject) {
        Map<String, Object> map = GsonUtil.fromJson(jsonObject, new TypeToken<Map<String, Object>>() {}.getType());
        if (map != null) bodyParam.putAll(map);
        return this;
    }

    /** The live map of body members. */
    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam), JSON);
    }
}
