package com.bradafen.base.extension

import android.content.Context

/** dp to whole pixels, rounded, at this context's density. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun dp2px(context: Context, dp: Float): Int = context.dp2px(dp)
