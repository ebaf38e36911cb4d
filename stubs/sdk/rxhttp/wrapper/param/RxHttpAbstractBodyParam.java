// Stand-in for the RxHttp library (JitPack only, served by no registry here): the generated
// RxHttp for requests with a body.
package rxhttp.wrapper.param;

import rxhttp.wrapper.BodyParamFactory;

public class RxHttpAbstractBodyParam<P extends AbstractBodyParam<P>, R extends RxHttpAbstractBodyParam<P, R>>
        extends RxHttp<P, R> implements BodyParamFactory {

    protected RxHttpAbstractBodyParam(P param) {
        super(param);
    }

    @Override
    public P getParam() {
        return param;
    }
}
