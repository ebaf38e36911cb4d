package com.bradafen.common.utils

import android.util.Log

/**
 * Error logging under one tag. With [showLong], a message longer than logcat's line limit is
 * written in pieces instead of being cut off.
 */
object LogUtil {
    private const val TAG = "Yufu"
    private const val MAX_LENGTH = 3000

    fun e(msg: String, showLong: Boolean = false) {
        if (!showLong || msg.length <= MAX_LENGTH) {
            Log.e(TAG, msg)
            return
        }
        msg.chunked(MAX_LENGTH).forEach { Log.e(TAG, it) }
    }
}
