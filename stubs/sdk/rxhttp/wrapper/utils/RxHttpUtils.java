// Stand-in for the RxHttp library (JitPack only, served by no registry here): switches its debug log.
package rxhttp.wrapper.utils;

import rxhttp.RxHttpPlugins;

public final class RxHttpUtils {
    private RxHttpUtils() {
    }

    public static void setDebug(boolean debug) {
        RxHttpPlugins.setDebug(debug);
    }
}
