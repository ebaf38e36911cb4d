/*
 * Binds a section title row, view type 4 in the IGoodsMcdonaldType list, and sets the model's name
 * as its text. The right-side icon is chosen by specialType, with 1 and 2 each mapping to a
 * bundled image; other values leave the icon unchanged.
 */
package com.bradafen.mall.adapter.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsMcdonaldType
import com.bradafen.mall.model.McdonaldTitleModel

class McdonaldTitleProvider : BaseItemProvider<IGoodsMcdonaldType>() {
    override val layoutId: Int get() {
        return R.layout.mall_item_mcdonald_title
    }

    override val itemViewType: Int get() {
        return 4
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsMcdonaldType) {
        // The cast throws if any other IGoodsMcdonaldType item is bound with view type 4.
        val item = data as McdonaldTitleModel

        helper.setText(R.id.tv_title, item.name)

        val target = helper.itemView.findViewById<ImageView>(R.id.iv_img_right)
        // specialType 1: McDonald's page, 2: card exchange page
        if (item.specialType == 1) {
            target.setImageResource(R.mipmap.mall_icon_discount)
        } else if (item.specialType == 2) {
            target.setImageResource(R.mipmap.mall_icon_card_exchange)
        }
    }
}
