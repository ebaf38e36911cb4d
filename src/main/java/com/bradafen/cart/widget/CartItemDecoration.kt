package com.bradafen.cart.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.base.utils.DisplayUtil

/**
 * Spacing of the cart's two-column grid: full-width rows (shops, goods, titles) keep [spaceDp] on
 * both sides, so their edges line up with the recommended goods, which get [spaceDp] at the outer
 * edges, half of it between the columns and [spaceDp] below.
 */
class CartItemDecoration(spaceDp: Float) : RecyclerView.ItemDecoration() {
    private val space = DisplayUtil.dp2px(spaceDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        if (params == null || params.spanSize > 1) {
            outRect.left = space
            outRect.right = space
            return
        }
        outRect.left = if (params.spanIndex == 0) space else space / 2
        outRect.right = if (params.spanIndex == 0) space / 2 else space
        outRect.bottom = space
    }
}
