// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/** Fragment lifecycle markers; they do nothing. */
public final class NBSFragmentSession {
    private NBSFragmentSession() {
    }

    public static void fragmentOnCreateViewBegin(Object fragment, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(Object fragment) {
    }

    public static void fragmentStartBegin(Object fragment) {
    }

    public static void fragmentStartEnd(Object fragment) {
    }

    public static void fragmentResumeBegin(Object fragment) {
    }

    public static void fragmentResumeEnd(Object fragment) {
    }
}
