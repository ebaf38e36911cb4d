// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

/** Activity lifecycle markers (create end, restart, resume, start end); they do nothing. */
public final class c_2 {
    private c_2() {
    }

    public static void c() {
    }

    public static void d(String name) {
    }

    public static void e() {
    }

    public static void f(String name) {
    }

    public static void g() {
    }

    public static void i() {
    }
}
