// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.background;

/** Foreground/background tracker: c on activity start, d on stop; it keeps no state. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 l() {
        return INSTANCE;
    }

    public void c(String name) {
    }

    public void d(String name) {
    }
}
