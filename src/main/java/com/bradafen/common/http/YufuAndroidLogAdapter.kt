/*
 * Log adapter whose isLoggable always returns false, so Logger prints nothing through it for any
 * priority or tag.
 */
package com.bradafen.common.http

import androidx.annotation.NonNull
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

class YufuAndroidLogAdapter(@NonNull formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return false
    }
}
