package com.bradafen.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bradafen.base.utils.DisplayUtil

/**
 * Spacing of a two-column goods grid: [spaceDp] around the outer edges and between the columns
 * and rows. Full-span items (headers, titles) get no spacing.
 */
class CommonGoodsItemDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dp2px(spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = when (val params = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> if (params.isFullSpan) -1 else params.spanIndex
            is GridLayoutManager.LayoutParams -> if (params.spanSize > 1) -1 else params.spanIndex
            else -> -1
        }
        if (column < 0) return
        outRect.left = if (column == 0) space else space / 2
        outRect.right = if (column == 0) space / 2 else space
        outRect.bottom = space
    }
}
