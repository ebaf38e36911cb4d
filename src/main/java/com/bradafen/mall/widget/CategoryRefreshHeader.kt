package com.bradafen.mall.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.bradafen.base.utils.DisplayUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The category page's pull-down header: one line of text naming the first-level category that a
 * pull moves to.
 */
class CategoryRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {

    private val mText = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 12f
    }

    init {
        addView(mText, LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(50f)))
    }

    fun setHeaderText(text: String) {
        mText.text = text
    }
}
