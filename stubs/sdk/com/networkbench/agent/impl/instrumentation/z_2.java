// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

/** Activity create-begin marker; it does nothing. */
public final class z_2 {
    private z_2() {
    }

    public static void E(String name) {
    }
}
