// Stand-in for the RxHttp library (JitPack only, served by no registry here): the generated
// RxHttp for requests without a body.
package rxhttp.wrapper.param;

import java.util.Map;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {

    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }

    public RxHttpNoBodyParam addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }
}
