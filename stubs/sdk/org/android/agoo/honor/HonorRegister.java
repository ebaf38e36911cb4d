// Stand-in for the Umeng vendor push channel, which no registry serves: with no vendor push service, registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public final class HonorRegister {
    private HonorRegister() {
    }

    public static void register(Context context) {
    }
}
