package com.bradafen.ui.persistent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.ui.R

/**
 * A coordinator layout whose pages (in the ViewPager or ViewPager2 that a PersistentRecyclerView
 * below it reports) hold lists: scrolling left over by the outer list goes on to the list of the
 * page on show.
 */
class PersistentCoordinatorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr) {
    private var innerViewPager: ViewPager? = null
    private var innerViewPager2: ViewPager2? = null

    fun setInnerViewPager(viewPager: ViewPager?) {
        innerViewPager = viewPager
    }

    fun setInnerViewPager2(viewPager2: ViewPager2?) {
        innerViewPager2 = viewPager2
    }

    /** The list that the page on show was tagged with, if any. */
    fun currentChildRecyclerView(): RecyclerView? {
        val page: View? = innerViewPager?.let { pager ->
            (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }
        } ?: innerViewPager2?.let { pager ->
            (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(pager.currentItem)
        }
        return page?.getTag(R.id.tag_saved_child_recycler_view) as? RecyclerView
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        val child = currentChildRecyclerView()
        if (dyUnconsumed > 0 && child != null && child !== target) {
            child.scrollBy(0, dyUnconsumed)
        }
    }
}
