// Stand-in for the RxHttp library (JitPack only, served by no registry here): the generated
// RxHttp for JSON-object requests.
package rxhttp.wrapper.param;

import java.util.Map;

public class RxHttpJsonParam extends RxHttpAbstractBodyParam<JsonParam, RxHttpJsonParam> {

    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    public RxHttpJsonParam addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    /** Adds every member of a JSON object text. */
    public RxHttpJsonParam addAll(String jsonObject) {
        param.addAll(jsonObject);
        return this;
    }
}
