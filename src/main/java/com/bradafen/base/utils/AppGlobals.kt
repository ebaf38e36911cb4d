package com.bradafen.base.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, taken from the framework's ActivityThread, so it is reachable before
 * and apart from any Application subclass.
 */
object AppGlobals {
    @SuppressLint("StaticFieldLeak")
    private var application: Application? = null

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun get(): Application? {
        if (application == null) {
            application = try {
                Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as Application?
            } catch (e: Exception) {
                null
            }
        }
        return application
    }
}
