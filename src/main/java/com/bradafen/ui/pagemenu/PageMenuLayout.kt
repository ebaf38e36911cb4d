package com.bradafen.ui.pagemenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.ui.pagemenu.adapter.EntranceAdapter
import com.bradafen.ui.pagemenu.adapter.MenuPagerAdapter
import com.bradafen.ui.pagemenu.holder.PageMenuViewHolderCreator

/**
 * A paged grid of menu entries: [rowCount] rows of [spanCount] entries a page, the pages in
 * [viewPager2]. The pager takes the height of the rows the first page fills.
 */
class PageMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rowCount = 2
    private val spanCount = 4

    val viewPager2 = ViewPager2(context)

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [data], each entry's view made and bound by [creator]. */
    fun <T> setPageData(data: List<T>, creator: PageMenuViewHolderCreator<T>) {
        val pageSize = rowCount * spanCount
        val pageCount = (data.size + pageSize - 1) / pageSize
        val pages = (0 until pageCount).map { index ->
            RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, spanCount)
                adapter = EntranceAdapter(creator, data, index, pageSize)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        val rows = minOf(rowCount, (data.size + spanCount - 1) / spanCount)
        viewPager2.layoutParams.height = rows * measureEntryHeight(creator)
        viewPager2.requestLayout()
        viewPager2.adapter = MenuPagerAdapter(pages)
    }

    private fun <T> measureEntryHeight(creator: PageMenuViewHolderCreator<T>): Int {
        val entry = LayoutInflater.from(context).inflate(creator.getLayoutId(), this, false)
        entry.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return entry.measuredHeight
    }
}
