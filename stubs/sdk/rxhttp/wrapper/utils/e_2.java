// Stand-in for the RxHttp library (JitPack only, served by no registry here): its debug log (the
// name is carried as the tree calls it).
package rxhttp.wrapper.utils;

import android.util.Log;

import rxhttp.RxHttpPlugins;

public final class e_2 {
    private e_2() {
    }

    /** Logs an info line when RxHttp debugging is on. */
    public static void i(String msg) {
        if (RxHttpPlugins.isDebug()) Log.i("RxHttp", msg);
    }
}
