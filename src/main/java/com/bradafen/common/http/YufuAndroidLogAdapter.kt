package com.bradafen.common.http

import com.orhanobut.logger.a_2
import com.orhanobut.logger.f_2
import w3.e_2

class YufuAndroidLogAdapter(@e_2 formatStrategy: f_2) : a_2(formatStrategy) {

    /**
     * Returns false for every priority and tag, so nothing sent through this adapter is printed.
     */
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return false
    }
}
