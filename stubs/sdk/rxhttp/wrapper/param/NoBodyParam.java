// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request whose
// parameters all go into the url query.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    public NoBodyParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            add(e.getKey(), e.getValue());
        }
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
