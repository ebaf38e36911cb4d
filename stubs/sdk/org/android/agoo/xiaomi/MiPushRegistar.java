// Stand-in for the Umeng vendor push channel, which no registry serves: with no vendor push service, registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey, boolean flag) {
    }
}
