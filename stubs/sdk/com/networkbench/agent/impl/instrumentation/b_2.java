// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** Markers around a click body (a on entry, b on exit); the body runs in the caller, these do nothing. */
public final class b_2 {
    private b_2() {
    }

    public static void a(View view, Object listener) {
    }

    public static void b() {
    }
}
