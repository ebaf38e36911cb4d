/*
 * Binds each element to a function tile showing its text value and image. A tap on the tile is
 * handed to the shared component-click helper along with the element's target action, a fixed page
 * label and the element's text.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.user.R

@StabilityInferred(parameters = 0)
class MineFunctionAdapter(menuList: List<Element>) :
    BaseQuickAdapter<Element, BaseViewHolder>(R.layout.user_mine_function_item, menuList as MutableList<Element>) {
    override fun convert(helper: BaseViewHolder, item: Element) {
        helper.setText(R.id.tv_content, item.text.value)
        helper.itemView.findViewById<ImageView>(R.id.iv_cover)
            .load(item.image)

        // The listener is set again on every bind, so a recycled tile always acts on the element
        // it currently shows.
        helper.itemView.click {
            CommonComponentClickHelper.homeComponentClick(
                item.targetAction,
                "个人中心",
                item.text.value
            )
        }
    }

}
