package com.bradafen.base.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Resources read through the application context.
 */
object ResUtil {

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppGlobals.get()!!, id)

    fun getString(@StringRes id: Int): String = AppGlobals.get()!!.getString(id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppGlobals.get()!!, id)
}
