// Stand-in for the Umeng common/analytics SDK. Maven Central serves com.umeng.umsdk:common 9.8.9 with a
// matching API, but it needs com.umeng.umsdk:asms (com.umeng.umzid), whose native .so libraries do not load
// in a plain JVM under Robolectric, and it uploads what it records to the vendor's servers. This one
// records nothing remotely.
package com.umeng.commonsdk;

import android.content.Context;

/** Keeps the app key, channel and policy answer it is given. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean policyGranted;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
