/*
 * Turns off touch paging on a ViewPager unless mCanScroll is true. While it is false, both touch
 * entry points return false, so the pager neither takes nor consumes gestures. While it is true,
 * they delegate to ViewPager but catch any exception, print it and report the event as unhandled.
 */
package com.bradafen.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    // 是否允许手动滑动，默认禁止
    var mCanScroll: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mCanScroll) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mCanScroll) {
            try {
                super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

}
