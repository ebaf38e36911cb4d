// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

/** Per-runnable handle held by instrumented runnables; it carries no state. */
public class NBSRunnableInspect {
}
