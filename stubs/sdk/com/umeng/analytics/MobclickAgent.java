// Stand-in for the Umeng common/analytics SDK. Maven Central serves com.umeng.umsdk:common 9.8.9 with a
// matching API, but it needs com.umeng.umsdk:asms (com.umeng.umzid), whose native .so libraries do not load
// in a plain JVM under Robolectric, and it uploads what it records to the vendor's servers. This one
// records nothing remotely.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Writes events to the local log only and keeps the signed-in account id. */
public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static String profileId;

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Log.d(TAG, eventId + " " + attributes);
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
