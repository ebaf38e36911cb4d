package com.bradafen.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.base.utils.DisplayUtil

/**
 * A row of short bars, one per page of a ViewPager2, the current page's bar in the selected colour.
 * Nothing is drawn for a single page.
 */
class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val normalColor = Color.parseColor("#DDDDDD")
    private val selectedColor = Color.parseColor("#E5322D")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barWidth = DisplayUtil.dp2px(10f).toFloat()
    private val barGap = DisplayUtil.dp2px(4f).toFloat()
    private var count = 0
    private var current = 0
    private var viewPager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    /** Follows [viewPager], which has [count] pages. */
    fun setViewPager2(viewPager: ViewPager2, count: Int) {
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        this.count = count
        current = viewPager.currentItem
        viewPager.registerOnPageChangeCallback(pageCallback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) return
        val total = count * barWidth + (count - 1) * barGap
        var left = (width - total) / 2
        val radius = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawRoundRect(left, 0f, left + barWidth, height.toFloat(), radius, radius, paint)
            left += barWidth + barGap
        }
    }
}
