// Stand-in for the XPopup library (JitPack only, no registry serves it), under the renamed names the callers
// use: b_2 is the library's entry class and b_2.b_3 its builder, which sets up a popup and attaches it below
// a view. No animation or shadow layer is drawn.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView

class b_2 {
    class b_3(val context: Context) {
        private var width = 0
        private var anchor: View? = null

        /** Z and S are two of the library's on/off display options that this stand-in has no layer for. */
        fun Z(enabled: Boolean) = this

        fun S(enabled: Boolean) = this

        /** The popup's width in pixels. */
        fun r0(width: Int) = apply { this.width = width }

        /** The view the popup opens below. */
        fun F(anchor: View) = apply { this.anchor = anchor }

        /** Takes the caller's popup with these settings; show() opens it. */
        fun r(popup: AttachPopupView): AttachPopupView = popup.also { it.place(anchor, width) }
    }
}
