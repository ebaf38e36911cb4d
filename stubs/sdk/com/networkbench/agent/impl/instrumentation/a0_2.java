// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

/** Type of the _nbs_trace field that instrumented classes carry; it holds nothing. */
public class a0_2 {
}
