/*
 * Binds a recharge goods row of the order-confirmation list. The row shows the quantity and the
 * recharge account, which comes from the OrderGoodsModel itself rather than from goodsInfo. It
 * also shows a name that prefers the SKU name over the SPU name, the bold discount amount with a
 * fixed suffix, the sale price styled by changeMoneyStyle, and the product image. Unlike the plain
 * goods row, there are no spec, stock or sale badges and no padding adjustment.
 */
package com.bradafen.cart.adapter.provider

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.cart.R
import com.bradafen.cart.model.IOrderType
import com.bradafen.cart.model.OrderGoodsModel
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils

class OrderConfirmGoodsRechargeProvider : BaseItemProvider<IOrderType>() {

    override val layoutId: Int
        get() = R.layout.cart_item_confirm_goods_recharge_layout

    /**
     * This row type shares the order list with the shop, goods and remarks providers. Each of
     * those claims a different itemViewType.
     */
    override val itemViewType: Int
        get() = 4

    override fun convert(helper: BaseViewHolder, data: IOrderType) {
        val orderInfoModel = data as OrderGoodsModel
        val goodsInfo = orderInfoModel.goodsInfo
        helper.setGone(R.id.tv_safeguard, goodsInfo.safeguard.isNullOrEmpty())
        helper.setText(R.id.tv_safeguard, goodsInfo.safeguard)
        helper.setText(
            R.id.payment_buy_card_confirm_count,
            "× ${goodsInfo.num}"
        )
        helper.setText(
            R.id.payment_buy_card_confirm_phone,
            "充值账号：${orderInfoModel.rechargePhone}"
        )
        var goodsName: String? = ""
        // A null or empty skuName falls back to spuName, as in the plain goods row.
        if (TextUtils.isEmpty(goodsInfo.skuName)) {
            goodsName = goodsInfo.spuName
        } else {
            goodsName = goodsInfo.skuName
        }
        helper.setText(R.id.payment_buy_card_confirm_fuka_name, goodsName)
        helper.setGone(R.id.tv_discount_price, true)
        val tv_discount_price = helper.getView<TextView>(R.id.tv_discount_price)
        // The amount is drawn bold at 16sp and the suffix at 12sp. A null amount from AmountUtils
        // becomes an empty string.
        SpanUtils.with(tv_discount_price).append(
            AmountUtils.getAmountValue(goodsInfo.discountPrice) ?: ""
        ).setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16, true)
            .append(" 福卡元").setFontSize(12, true).create()
        helper.setText(
            R.id.payment_buy_card_confirm_total_amount,
            "¥${AmountUtils.getAmountValue(goodsInfo.salePrice?.toDouble())} ".changeMoneyStyle()
        )
        val iv_header = helper.itemView.findViewById<ImageView>(R.id.payment_buy_card_confirm_img)
        // The same placeholder colour is used while loading and on error, so a failed load leaves
        // the colour in place rather than an empty slot.
        Coil.imageLoader(iv_header.context).enqueue(
            ImageRequest.Builder(iv_header.context).data(goodsInfo.goodsImg).target(iv_header)
                .placeholder(com.bradafen.common.R.color.common_color_placeholder)
                .error(com.bradafen.common.R.color.common_color_placeholder)
                .build()
        )
    }
}
