package com.bradafen.base.extension

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL = 500L

/**
 * Sets clickAction as the click listener, ignoring clicks that come within 500 ms of the last one
 * this view handled.
 */
fun View.click(clickAction: (View) -> Unit) {
    var lastClick = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            clickAction(it)
        }
    }
}

/** click(view) { ... } is view.click { ... }. */
@JvmName("clickView")
fun click(view: View, clickAction: (View) -> Unit) = view.click(clickAction)
