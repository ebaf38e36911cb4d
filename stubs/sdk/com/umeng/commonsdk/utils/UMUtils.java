// Stand-in for the Umeng common/analytics SDK. Maven Central serves com.umeng.umsdk:common 9.8.9 with a
// matching API, but it needs com.umeng.umsdk:asms (com.umeng.umzid), whose native .so libraries do not load
// in a plain JVM under Robolectric, and it uploads what it records to the vendor's servers. This one
// records nothing remotely.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {
    private UMUtils() {
    }

    /** True in the app's main process, whose name is the package name. */
    public static boolean isMainProgress(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
