// Stand-in for the RxHttp library (JitPack only, served by no registry here): a call factory whose
// request has a body, so its upload progress can be observed through the param.
package rxhttp.wrapper;

import rxhttp.wrapper.param.AbstractBodyParam;

public interface BodyParamFactory extends CallFactory {
    AbstractBodyParam<?> getParam();
}
