package com.bradafen.ui.bannerview.utils

import android.content.res.Resources
import android.util.Log

object BannerUtils {

    fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun log(msg: String) {
        Log.d("BannerViewPager", msg)
    }
}
