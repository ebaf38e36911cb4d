// Stand-in for the RxHttp library (JitPack only, served by no registry here): builds request
// bodies (the name is carried as the tree calls it).
package rxhttp.wrapper.utils;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public final class a_2 {
    private a_2() {
    }

    /** An url-encoded form body of the pairs; a null value is sent as an empty field. */
    public static RequestBody a(List<KeyValuePair> pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (KeyValuePair pair : pairs) {
            builder.add(pair.getKey(), pair.getValue() == null ? "" : String.valueOf(pair.getValue()));
        }
        return builder.build();
    }
}
