// Stand-in for the RxHttp library (JitPack only, served by no registry here): holds the shared
// OkHttpClient and the debug switch.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();
    private static volatile OkHttpClient okClient;
    private static volatile boolean debug;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        okClient = client;
        return INSTANCE;
    }

    /** The client set by init, or a default one when init has not run. */
    public static OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            synchronized (RxHttpPlugins.class) {
                if (okClient == null) okClient = new OkHttpClient();
            }
        }
        return okClient;
    }

    public static RxHttpPlugins setDebug(boolean isDebug) {
        debug = isDebug;
        return INSTANCE;
    }

    public static boolean isDebug() {
        return debug;
    }
}
