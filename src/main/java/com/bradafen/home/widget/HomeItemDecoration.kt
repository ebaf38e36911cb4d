package com.bradafen.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.base.utils.DisplayUtil

/**
 * Spacing of the home feed's two-column cells (goods and topics, span size 1): [spaceDp] between
 * the columns and below each cell, 12 dp at the outer edges, so two cells and their gaps take 40 dp
 * of the width as the cells' size assumes. Full-width modules get no spacing.
 */
class HomeItemDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dp2px(spaceDp)
    private val edge = DisplayUtil.dp2px(40f) / 2 - space / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize > 1) return
        outRect.left = if (params.spanIndex == 0) edge else space / 2
        outRect.right = if (params.spanIndex == 0) space / 2 else edge
        outRect.bottom = space
    }
}
