/*
 * Shows each string item as an image loaded into iv_goods_cover. The placeholder colour is shown
 * while loading and also when loading fails.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R

class RefundPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_refund_photo) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val image = helper.itemView.findViewById<ImageView>(R.id.iv_goods_cover)
        image.load(item) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }
    }

}
