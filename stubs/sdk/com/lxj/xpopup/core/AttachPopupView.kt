// Stand-in for the XPopup library's AttachPopupView (JitPack only, no registry serves it): a view that fills
// itself with its subclass's layout on first show, runs its onCreate once, and opens in a PopupWindow below
// the view it is attached to.
package com.lxj.xpopup.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow

open class AttachPopupView(context: Context) : FrameLayout(context) {
    private var anchor: View? = null
    private var popupWidth = 0
    private var window: PopupWindow? = null

    protected open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    internal fun place(anchor: View?, width: Int) {
        this.anchor = anchor
        this.popupWidth = width
    }

    open fun show(): AttachPopupView {
        val popup = window ?: PopupWindow(this, if (popupWidth > 0) popupWidth else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            window = it
            onCreate()
        }
        anchor?.let { popup.showAsDropDown(it) }
        return this
    }
}
