/*
 * Runs Runnables on the main thread's Looper from any thread, with plain, delayed, cancel and
 * front-of-queue posting through one shared Handler.
 */
package com.bradafen.webview.util

import android.os.Handler
import android.os.Looper
import android.os.Message

object MainHandler {

    private val handler: Handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(delayMills: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMills)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    fun sendAtFrontOfQueue(runnable: Runnable) {
        // The message is placed ahead of every pending one, so it runs before callbacks posted
        // earlier, even those already due.
        handler.sendMessageAtFrontOfQueue(Message.obtain(handler, runnable))
    }
}
