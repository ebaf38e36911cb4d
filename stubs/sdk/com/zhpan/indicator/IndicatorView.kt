// Stand-in for the dot indicator of zhpan's view pager indicator library, which no registry serves:
// one circle per page, the current page's circle in the checked colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zhpan.indicator.base.IIndicator

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), IIndicator {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pageSize = 0
    private var current = 0
    private var normalColor = 0x80FFFFFF.toInt()
    private var checkedColor = 0xFFFFFFFF.toInt()
    private var sliderWidth = (8 * resources.displayMetrics.density).toInt()
    private var sliderGap = sliderWidth

    override fun setup(pageSize: Int, normalColor: Int, checkedColor: Int, sliderWidth: Int, sliderGap: Int) {
        this.pageSize = pageSize
        this.normalColor = normalColor
        this.checkedColor = checkedColor
        this.sliderWidth = sliderWidth
        this.sliderGap = sliderGap
        current = 0
        requestLayout()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize > 0) pageSize * sliderWidth + (pageSize - 1) * sliderGap else 0
        setMeasuredDimension(width + paddingLeft + paddingRight, sliderWidth + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        // A single page needs no indicator.
        if (pageSize <= 1) return
        val radius = sliderWidth / 2f
        val cy = paddingTop + radius
        for (i in 0 until pageSize) {
            paint.color = if (i == current) checkedColor else normalColor
            canvas.drawCircle(paddingLeft + i * (sliderWidth + sliderGap) + radius, cy, radius, paint)
        }
    }
}
