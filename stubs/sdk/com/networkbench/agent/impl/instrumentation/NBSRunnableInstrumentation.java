// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

/** Markers around an instrumented run(); they do nothing. */
public final class NBSRunnableInstrumentation {
    private NBSRunnableInstrumentation() {
    }

    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
