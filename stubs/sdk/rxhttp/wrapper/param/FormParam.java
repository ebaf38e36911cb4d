// Stand-in for the RxHttp library (JitPack only, served by no registry here): a form request,
// url-encoded, or multipart once a file is added.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.utils.a_2;

public class FormParam extends AbstractBodyParam<FormParam> {

    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<KeyValuePair> fileParam = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            add(e.getKey(), e.getValue());
        }
        return this;
    }

    public FormParam addFile(String key, File file) {
        fileParam.add(new KeyValuePair(key, file));
        return this;
    }

    public FormParam addFiles(String key, List<? extends File> files) {
        for (File file : files) {
            addFile(key, file);
        }
        return this;
    }

    /** The live list of form fields. */
    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    public FormParam removeAllBody() {
        bodyParam.clear();
        return this;
    }

    public FormParam removeAllBody(String key) {
        Iterator<KeyValuePair> it = bodyParam.iterator();
        while (it.hasNext()) {
            if (it.next().getKey().equals(key)) it.remove();
        }
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        if (fileParam.isEmpty()) return a_2.a(bodyParam);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair pair : bodyParam) {
            builder.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
        }
        for (KeyValuePair pair : fileParam) {
            File file = (File) pair.getValue();
            builder.addFormDataPart(pair.getKey(), file.getName(),
                    RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        return builder.build();
    }
}
