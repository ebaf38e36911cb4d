package com.bradafen.base.utils

import android.app.Activity
import java.util.Stack

/**
 * The activities alive in this process, in creation order; the application's
 * ActivityLifecycleCallbacks add each on creation and pop it on destruction.
 */
object ActivityStackManager {
    private val activityStack = Stack<Activity>()

    /** The most recently created activity still alive, or null. */
    val currentActivity: Activity?
        get() = synchronized(activityStack) { activityStack.lastOrNull() }

    @JvmName("currentActivityOrNull")
    fun getCurrentActivity(): Activity? = currentActivity

    fun addActivityToStack(activity: Activity) {
        synchronized(activityStack) { activityStack.push(activity) }
    }

    fun popActivityToStack(activity: Activity) {
        synchronized(activityStack) { activityStack.remove(activity) }
    }
}
