/*
 * Vertical staggered grid with a fixed span count whose window-detach override is empty, so
 * StaggeredGridLayoutManager's own detach handling never runs.
 */
package com.bradafen.home.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 解决瀑布流默认滚动到顶部问题
 */
class PersistentStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    constructor(spanCount: Int) : super(spanCount, VERTICAL)

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
    }
}
