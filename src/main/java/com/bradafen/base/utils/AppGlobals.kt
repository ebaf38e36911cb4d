package com.bradafen.base.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * The running Application, taken from the framework's ActivityThread, so it is reachable before
 * and apart from any Application subclass.
 */
object AppGlobals {
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun get(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
    } catch (e: Exception) {
        null
    }
}
