package com.bradafen.mall.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradafen.base.utils.DisplayUtil

/**
 * Spacing of the category grid: every cell keeps half the gap (in dp) on each side, so cells sit
 * the full gap apart.
 */
class CategoryItemDecoration(private val spaceDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = DisplayUtil.dp2px(spaceDp) / 2
        outRect.set(half, half, half, half)
    }
}
