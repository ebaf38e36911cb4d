package com.bradafen.base.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen size and dp conversion from DisplayMetrics.
 */
object DisplayUtil {

    fun getDisplayWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** dp to whole pixels, rounded, at the screen's density. */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
