/*
 * Shows a fixed banner image as the view type 1 row of the IGoodsMcdonaldType list. convert picks
 * a bundled image by specialType: 1 and 2 each have their own image, and any other value leaves
 * the ImageView as the layout or an earlier binding set it.
 */
package com.bradafen.mall.adapter.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsMcdonaldType
import com.bradafen.mall.model.McdonaldImgModel

class McdonaldImgProvider : BaseItemProvider<IGoodsMcdonaldType>() {

    override val layoutId: Int get() {
        return R.layout.mall_item_mcdonald_img
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsMcdonaldType) {
        val item = data as McdonaldImgModel
        val target = helper.itemView.findViewById<ImageView>(R.id.iv_banner)

        // specialType 1: McDonald's page, 2: card exchange page
        if (item.specialType == 1) {
            target.setImageResource(R.mipmap.mall_icon_macdonald)
        } else if (item.specialType == 2) {
            target.setImageResource(R.mipmap.mall_icon_card_exchange_top_bg)
        }
    }
}
