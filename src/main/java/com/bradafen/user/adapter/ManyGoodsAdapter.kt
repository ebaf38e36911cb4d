/*
 * Binds each order-detail item to one cell of the many-goods layout. Each cell shows only the
 * item's SKU image in its cover view, and no text from the item is bound here.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.OrderDetailRes

// 图片数量大于1的adapter
@StabilityInferred(parameters = 0)
class ManyGoodsAdapter : BaseQuickAdapter<OrderDetailRes, BaseViewHolder>(R.layout.user_item_order_many_goods) {


    override fun convert(helper: BaseViewHolder, item: OrderDetailRes) {

        val imgView = helper.itemView.findViewById<ImageView>(R.id.iv_goods_cover)

        // Coil shows the shared placeholder color while the image loads, and keeps that color in
        // place if loading fails.
        imgView.load(item.skuImgUrl) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }
    }
}
