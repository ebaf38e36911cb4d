package fingerprint;

import android.util.Log;

/**
 * The SDK's log: writes to logcat under one tag while debug mode (FRMS.setDebug) is on.
 */
public class Logger2 {
    public static final String TAG = "FRMS";

    public static void debug(String msg) {
        if (SdkConfig.getInstance().isEnabled()) Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (SdkConfig.getInstance().isEnabled()) Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        if (SdkConfig.getInstance().isEnabled()) Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        if (SdkConfig.getInstance().isEnabled()) Log.e(TAG, String.valueOf(msg));
    }

    public static void trace(String... parts) {
        if (SdkConfig.getInstance().isEnabled()) Log.v(TAG, String.join(" ", parts));
    }
}
