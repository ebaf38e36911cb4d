// Stand-in for the Umeng vendor push channel, which no registry serves: with no vendor push service, registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
