package com.bradafen.base.utils

import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * Short toasts on the application context, from any thread. Null or empty messages show nothing.
 */
object ToastUtil {

    /** position: "top", "center" or anything else for the default place at the bottom. */
    fun show(msg: String?, position: String? = null) {
        if (msg.isNullOrEmpty()) return
        val context = AppGlobals.get() ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.postDelay(0) { show(msg, position) }
            return
        }
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        when (position) {
            "top" -> toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dp2px(64f))
            "center" -> toast.setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
    }
}
