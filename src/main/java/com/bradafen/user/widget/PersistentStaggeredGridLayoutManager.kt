package com.bradafen.user.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Fixed at two vertical spans; the constructor takes no arguments.
 */
class PersistentStaggeredGridLayoutManager : StaggeredGridLayoutManager(2, VERTICAL) {
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        // Does nothing on purpose so the layout state is kept after detaching
    }
}
