/*
 * Keeps ActivityStackManager in step with the activity lifecycle: each created activity is pushed
 * onto the stack and reported to the push agent as an app start, and each destroyed activity is
 * popped. The other callbacks do nothing.
 */
package com.bradafen.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.umeng.message.PushAgent
import com.bradafen.base.utils.ActivityStackManager

class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityStackManager.addActivityToStack(activity)
        // 统计应用启动数据
        PushAgent.getInstance(activity.application).onAppStart()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * Registered in CommonApplication.onCreate, so only activities created after that call are
     * tracked.
     */
    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.popActivityToStack(activity)
    }
}
