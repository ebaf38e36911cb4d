// Stand-in for the Umeng vendor push channel, which no registry serves: with no vendor push service, registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
