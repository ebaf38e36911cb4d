package com.bradafen.base.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs code on the main thread, whichever thread posts it.
 */
object MainHandler {
    private val handler = Handler(Looper.getMainLooper())

    fun postDelay(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }
}
