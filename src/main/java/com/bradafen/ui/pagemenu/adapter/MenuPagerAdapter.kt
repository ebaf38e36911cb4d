/*
 * Hosts a fixed list of prebuilt page views in a RecyclerView, with one page per item. Each holder
 * is an empty full-size FrameLayout, and binding moves the page view into that container.
 */
package com.bradafen.ui.pagemenu.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于管理页面的
 */
class MenuPagerAdapter(viewList: List<View>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mViewList: List<View>

    init {
        mViewList = viewList
    }

    override fun getItemCount(): Int {
        return mViewList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as PagerViewHolder, position)
    }

    fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val view = mViewList[position]
        // Clears a recycled container so it does not keep showing an earlier page.
        holder.getContainer().removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        holder.getContainer().addView(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        val container = FrameLayout(parent.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.layoutParams = params
        // A unique id together with enabled saving lets the container take part in view state save
        // and restore.
        container.setId(ViewCompat.generateViewId())
        container.setSaveEnabled(true)
        val viewHolder: PagerViewHolder = PagerViewHolder(container)
        return viewHolder
    }

    inner class PagerViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)


        fun getContainer(): FrameLayout {
            return this.itemView as FrameLayout
        }

    }
}
