/*
 * Static Context and appid shared globally, null until a caller assigns them.
 */
package cn.com.dorrario.dfp.ccid.said.util;

import android.content.Context;

public class ZXRuntime {
    public static Context context;
    public static String appid;
}
