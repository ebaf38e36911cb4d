/*
 * Binds the shop header (view type 1) of an order detail from an OrderSubRes: merchant name, icon
 * and arrow, plus a click that opens the shop. allowClickMerAndGoods set to 1 both shows the arrow
 * and enables the click, so the two stay in step.
 */
package com.bradafen.user.adapter.provider

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.user.R
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderSubRes

/** Opens the merchant's shop when the order lets its merchant and goods be opened. */
private fun shopClickListener(data: OrderSubRes): (View) -> Unit = {
    if (data.allowClickMerAndGoods == 1) {
        RouterActivityStart.startShopActivity(data.merchantId, data.merchantName ?: "", data.merchantImg)
    }
}

class OrderDetailShopProvider : BaseItemProvider<IOrderDetailType>() {

    override val layoutId: Int
        get() = R.layout.user_item_order_detail_shop_layout

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, data: IOrderDetailType) {
        data as OrderSubRes

        helper.setText(R.id.tv_shop_name, data.merchantName)

        val iconIV = helper.getView<ImageView>(R.id.iv_shop_icon)
        // A null image url is passed as an empty string; the icon is then hidden below.
        iconIV.load(data.merchantImg ?: "")


        iconIV.visibility = if (data.merchantImg.isNullOrEmpty()) View.GONE else View.VISIBLE
        helper.setGone(R.id.iv_right, data.allowClickMerAndGoods != 1)

        // Set on every bind; the listener checks the flag itself when clicked.
        helper.itemView.click(shopClickListener(data))

    }
}
