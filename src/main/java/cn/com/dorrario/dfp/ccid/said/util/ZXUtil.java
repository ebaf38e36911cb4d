package cn.com.dorrario.dfp.ccid.said.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the SAID client.
 */
public class ZXUtil {
    /** Whether a network is connected; without a context the answer is the given default. */
    public static boolean isNetWorkAvailable(Context context, boolean whenUnknown) {
        if (context == null) return whenUnknown;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
