package com.bradafen.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.base.utils.DisplayUtil

/**
 * A gap of [spaceDp] before every cell but the first of a horizontal list.
 */
class HomeHorizontalDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dp2px(spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else space
    }
}
