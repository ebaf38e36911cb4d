package com.bradafen.webview.util

import android.util.Log

/**
 * Log switch of the web module: its lines reach logcat only while logging is enabled.
 */
object WebViewLogger {

    @Volatile
    private var logEnabled = false

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable?) {
        if (logEnabled) {
            Log.e(tag, msg, tr)
        }
    }
}
