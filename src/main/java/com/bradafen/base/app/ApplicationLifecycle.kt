package com.bradafen.base.app

import android.app.Application
import android.content.Context

/**
 * A module's share of application start-up. BaseApplication finds the implementations through
 * java.util.ServiceLoader (META-INF/services) and calls them from its own lifecycle.
 */
interface ApplicationLifecycle {

    /** From Application.attachBaseContext. */
    fun onAttachBaseContext(context: Context)

    /** From Application.onCreate. */
    fun onCreate(application: Application)

    /** From Application.onTerminate. */
    fun onTerminate(application: Application)

    /** Start-up work to run on the main thread; each entry does its work and returns a status line. */
    fun initByFrontDesk(): MutableList<() -> String>

    /** Start-up work to run on a background thread. */
    fun initByBackstage()
}
