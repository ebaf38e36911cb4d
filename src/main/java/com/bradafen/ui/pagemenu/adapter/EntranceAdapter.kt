/*
 * Shows one page of a shared data list in a RecyclerView, where the page index and page size
 * select a window of that list. Views come from the holder creator's layout id and holder factory.
 * Each holder is bound with the item at its absolute position in the full list, so every
 * page-local position is shifted by index times page size.
 */
package com.bradafen.ui.pagemenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.ui.pagemenu.holder.AbstractHolder
import com.bradafen.ui.pagemenu.holder.PageMenuViewHolderCreator

/**
 * Entrance 页的 Adapter
 */
class EntranceAdapter<T> constructor(
    holderCreator: PageMenuViewHolderCreator<T>,
    dataList: List<T>,
    index: Int,
    pageSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList: List<T>
    private val mIndex: Int
    private val mPageSize: Int
    private val mPageMenuViewHolderCreator: PageMenuViewHolderCreator<T>

    init {
        mDataList = dataList
        mPageSize = pageSize
        mIndex = index
        mPageMenuViewHolderCreator = holderCreator
    }

    override fun getItemCount(): Int {
        // Example: with 10 items, page size 4 and index 2, 10 <= 12 makes this the last page, so
        // the count is 10 - 8 = 2; index 0 gives the full 4.
        return if (mDataList.size <= (mIndex + 1) * mPageSize) {
            //最后一页
            (mDataList.size - mIndex * mPageSize)
        } else {
            mPageSize
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the absolute list position, so it stays unique across all pages sharing the
        // list.
        val itemPosition = position + mIndex * mPageSize
        return itemPosition.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns AbstractHolder instances.
        onBindViewHolder(holder as AbstractHolder<T>, position)
    }

    fun onBindViewHolder(holder: AbstractHolder<T>, position: Int) {
        val pos = position + mIndex * mPageSize
        // The holder receives the absolute position pos, not the page-local one.
        holder.bindView(holder, mDataList.get(pos), pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractHolder<T> {
        val layoutId = mPageMenuViewHolderCreator.getLayoutId()
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return mPageMenuViewHolderCreator.createHolder(view)
    }


}
