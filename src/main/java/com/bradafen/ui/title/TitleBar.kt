package com.bradafen.ui.title

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.bradafen.base.utils.DisplayUtil

/**
 * A page's title bar: a back arrow on the left and the title in the middle, each click reported to
 * the [OnTitleBarListener].
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftView = TextView(context)
    private val titleView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val padding = DisplayUtil.dp2px(15f)
        leftView.text = "‹"
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        leftView.setTextColor(Color.BLACK)
        leftView.gravity = Gravity.CENTER
        leftView.setPadding(padding, 0, padding, 0)
        leftView.setOnClickListener { listener?.onLeftClick(it) }
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.BLACK)
        titleView.setOnClickListener { listener?.onTitleClick(it) }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = DisplayUtil.dp2px(48f)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }
}
