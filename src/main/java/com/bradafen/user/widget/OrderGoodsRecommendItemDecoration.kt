package com.bradafen.user.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the two-column recommended goods under a page's other rows: [space] pixels between
 * and around the half-width items; full-width rows keep no spacing.
 */
class OrderGoodsRecommendItemDecoration(space: Float) : RecyclerView.ItemDecoration() {
    private val space = space.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize > 1) return
        outRect.left = if (params.spanIndex == 0) space else space / 2
        outRect.right = if (params.spanIndex == 0) space / 2 else space
        outRect.bottom = space
    }
}
