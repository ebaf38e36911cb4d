// Stand-in for the RxHttp library (JitPack only, served by no registry here): the generated
// RxHttp for requests whose body is one object.
package rxhttp.wrapper.param;

public class RxHttpBodyParam extends RxHttpAbstractBodyParam<BodyParam, RxHttpBodyParam> {

    public RxHttpBodyParam(BodyParam param) {
        super(param);
    }

    public RxHttpBodyParam setBody(Object body) {
        param.setBody(body);
        return this;
    }

    public RxHttpBodyParam G1(Object body) {
        return setBody(body);
    }
}
