package com.bradafen.mall.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zhpan.indicator.base.IIndicator

/**
 * A page indicator that shows the page as a figure, e.g. "2/5".
 */
class FigureIndicatorView(context: Context) : AppCompatTextView(context), IIndicator {

    private var pageSize = 0

    init {
        gravity = Gravity.CENTER
    }

    /** Text size in px. */
    fun setTextSize(px: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
    }

    override fun setup(pageSize: Int, normalColor: Int, checkedColor: Int, sliderWidth: Int, sliderGap: Int) {
        this.pageSize = pageSize
        onPageSelected(0)
    }

    override fun onPageSelected(position: Int) {
        text = if (pageSize > 0) "${position + 1}/$pageSize" else ""
    }
}
