/*
 * Lets the Logger library's Android output be switched on and off at runtime: isLoggable returns
 * isPrintLog for every priority and tag.
 */
package com.bratenix.core.http

import androidx.annotation.NonNull
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

class YufuAndroidLogAdapter(@NonNull formatStrategy: FormatStrategy, var isPrintLog: Boolean) :
    AndroidLogAdapter(formatStrategy) {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return isPrintLog
    }
}
