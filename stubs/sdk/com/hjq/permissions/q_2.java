/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the hooks an app sets
 * around a permission request, under the name its callers use.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface q_2 {

    /** Before the request: run continueRequest to ask the system, or breakRequest to give up. */
    void a(Activity activity, List<String> permissions, Runnable continueRequest, Runnable breakRequest);

    /** The system has answered. */
    void b(Activity activity, List<String> permissions);

    /** The system is being asked. */
    void c(Activity activity, List<String> permissions);
}
