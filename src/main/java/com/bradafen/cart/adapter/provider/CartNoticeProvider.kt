/*
 * Binds the cart notice row for view type 1. convert reads nothing from data, so the row's content
 * comes entirely from cart_item_notice_layout.
 */
package com.bradafen.cart.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.cart.R
import com.bradafen.cart.model.ICartType

/**
 *   description: 购物车提示
 **/
class CartNoticeProvider : BaseItemProvider<ICartType>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.cart_item_notice_layout

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        helper.itemView.click {
        }
    }
}
