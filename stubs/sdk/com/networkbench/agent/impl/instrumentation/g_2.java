// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;

/** Gson calls routed through the agent: they do the plain Gson work and return its result. */
public final class g_2 {
    private g_2() {
    }

    public static String j(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static <T> T g(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
