package com.bradafen.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.base.utils.DisplayUtil

/**
 * Spacing of the patch area's two-column grid: [spaceDp] between the columns and between rows.
 */
class HomePatchAreaDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dp2px(spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
        outRect.left = if (column == 0) 0 else space / 2
        outRect.right = if (column == 0) space / 2 else 0
        outRect.top = if (parent.getChildAdapterPosition(view) < 2) 0 else space
    }
}
