// Stand-in for the RxHttp library (JitPack only, served by no registry here): the generated
// RxHttp for form requests.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RxHttpFormParam extends RxHttpAbstractBodyParam<FormParam, RxHttpFormParam> {

    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttpFormParam addFiles(String key, List<? extends File> files) {
        param.addFiles(key, files);
        return this;
    }

    public RxHttpFormParam E1(Map<String, ?> map) {
        return addAll(map);
    }
}
