// Stand-in for the RxHttp library (JitPack only, served by no registry here): anything that can
// make an OkHttp call.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
