package com.bradafen.ui.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the banner pages. When looping, the pager sees a very long run of pages and each one
 * maps to the real position (page % data size).
 */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    internal val data = mutableListOf<T>()

    internal var canLoop = false

    internal var pageClickListener: BannerViewPager.OnPageClickListener? = null

    /**
     * Layout inflated for each page.
     */
    abstract fun getLayoutId(viewType: Int): Int

    /**
     * Fills one page; position is the real position in the data, pageSize the data size.
     */
    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    internal fun isLooping() = canLoop && data.size > 1

    internal fun realPosition(position: Int) = if (data.isEmpty()) 0 else position % data.size

    override fun getItemCount() = if (isLooping()) Int.MAX_VALUE else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 requires every page to fill it.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val holder = BaseViewHolder<T>(view)
        view.setOnClickListener { clicked: View ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                pageClickListener?.onPageClick(clicked, realPosition(position))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val real = realPosition(position)
        bindData(holder, data[real], real, data.size)
    }
}
