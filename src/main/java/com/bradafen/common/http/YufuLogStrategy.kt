package com.bradafen.common.http

import android.util.Log
import com.orhanobut.logger.LogStrategy

/**
 * Output strategy of the app's pretty-format logger: each formatted line goes to logcat under the
 * given tag, or DEFAULT_TAG when none is given.
 */
class YufuLogStrategy : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: DEFAULT_TAG, message)
    }

    companion object {
        const val DEFAULT_TAG = "Yufu"
    }
}
