// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/** Click, key and list-row markers; the caller's own code does the work, these do nothing. */
public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void setRowTagForList(Object viewHolder, int position) {
    }
}
