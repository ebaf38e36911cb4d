/*
 * Binds the merchant header of the order-confirmation list: it sets the shop name and loads the
 * shop icon asynchronously with Coil. There are no click handling and no state.
 */
package com.bradafen.cart.adapter.provider

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.cart.R
import com.bradafen.cart.model.IOrderType
import com.bradafen.cart.model.OrderMerchantModel

class OrderConfirmShopProvider : BaseItemProvider<IOrderType>() {

    override val layoutId: Int
        get() = R.layout.cart_item_order_confirm_shop_layout

    /**
     * Type 1 marks merchant headers. The goods rows (2 and 4) and remarks rows (3) are bound by
     * their own providers.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, data: IOrderType) {
        val orderInfo = data as OrderMerchantModel
        helper.setText(R.id.tv_shop_name, orderInfo.merchantName)
        val iv_shop_icon = helper.getView<ImageView>(R.id.iv_shop_icon)
        Coil.imageLoader(iv_shop_icon.context).enqueue(
            ImageRequest.Builder(iv_shop_icon.context).data(orderInfo.merchantImg).target(iv_shop_icon).build()
        )
    }
}
