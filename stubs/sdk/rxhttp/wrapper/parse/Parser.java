// Stand-in for the RxHttp library (JitPack only, served by no registry here): turns a reply into T.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
