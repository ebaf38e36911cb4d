/*
 * Binds one goods row of the order-confirmation list. The row shows the product image, a name that
 * prefers the SKU name over the SPU name, and the quantity. It also shows sale and stock badges,
 * market and sale prices formatted by AmountUtils, a styled discount amount, a spec line, and a
 * safeguard label that appears only when the label has text. The bottom padding depends on the
 * next entry in the adapter data, so a goods row followed by another goods row gets more space
 * than the last goods row before a different row type or the end of the list.
 */
package com.bradafen.cart.adapter.provider

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.cart.R
import com.bradafen.cart.model.IOrderType
import com.bradafen.cart.model.OrderGoodsModel
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils

class OrderConfirmGoodsProvider : BaseItemProvider<IOrderType>() {

    override val layoutId: Int
        get() = R.layout.cart_item_order_confirm_goods_layout

    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, data: IOrderType) {
        val orderInfoModel = data as OrderGoodsModel
        val goodsInfo = orderInfoModel.goodsInfo
        // The safeguard label is hidden when the value is null or empty, and it is shown with that
        // text otherwise.
        helper.setGone(R.id.tv_safeguard, goodsInfo.safeguard.isNullOrEmpty())
        helper.setText(R.id.tv_safeguard, goodsInfo.safeguard)
        val iv_header = helper.getView<ImageView>(R.id.iv_goods_img)
        Coil.imageLoader(iv_header.context).enqueue(
            ImageRequest.Builder(iv_header.context).data(goodsInfo.goodsImg).target(iv_header).build()
        )
        var goodsName: String? = ""
        // TextUtils.isEmpty treats null and "" alike. For example, skuName null with spuName "Tea"
        // shows "Tea", while skuName "Tea 500g" shows "Tea 500g".
        if (TextUtils.isEmpty(goodsInfo.skuName)) {
            goodsName = goodsInfo.spuName
        } else {
            goodsName = goodsInfo.skuName
        }
        helper.setText(R.id.tv_good_name, goodsName)
        helper.setText(
            R.id.tv_num,
            "× ${goodsInfo.num}"
        )
        // When saleState is 1, the not-on-sale badge is hidden and the out-of-stock badge shows
        // unless ifHasStock is 1. Any other saleState, including null, shows the not-on-sale badge
        // and hides the out-of-stock one, so the two badges never appear together.
        if (goodsInfo?.saleState == 1) {
            helper.setGone(R.id.iv_not_sale, true)
            helper.setGone(R.id.iv_out_of_stock, goodsInfo.ifHasStock == 1)
        } else {
            helper.setGone(R.id.iv_not_sale, false)
            helper.setGone(R.id.iv_out_of_stock, true)
        }
        // The price is converted to Double first. A null price passes null on to AmountUtils
        // through the safe call.
        helper.setText(
            R.id.tv_market_price,
            "¥${AmountUtils.getAmountValue(goodsInfo.marketPrice?.toDouble())}市场价"
        )
        helper.setText(
            R.id.tv_sale_price,
            ("¥${AmountUtils.getAmountValue(goodsInfo.salePrice?.toDouble())}").changeMoneyStyle()
        )
        helper.setGone(R.id.tv_discount_price, true)
        val tv_discount_price = helper.getView<TextView>(com.bradafen.common.R.id.tv_discount_price)
        // The amount is drawn bold at 16 and the fixed suffix at 12, with true marking the sizes
        // as sp. A null result from AmountUtils becomes an empty string.
        SpanUtils.with(tv_discount_price).append(
            AmountUtils.getAmountValue(goodsInfo.discountPrice) ?: ""
        ).setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16, true)
            .append(" 福卡元").setFontSize(12, true).create()
        // Each spec becomes name【value】 plus a space, e.g. 颜色【红】 尺码【L】 . When specList is null the
        // spec text is cleared.
        if (goodsInfo.specList != null) {
            val sb_spec = StringBuilder()
            for (i in 0 until goodsInfo.specList!!.size) {
                val spec = goodsInfo.specList!![i]
                sb_spec.append(spec.name + "【${spec.value}】 ")
            }
            helper.setText(R.id.tv_goods_spec, sb_spec.toString())
        } else {
            helper.setText(R.id.tv_goods_spec, "")
        }
        val layout = helper.itemView.findViewById<ConstraintLayout>(R.id.cart_item_goods_ll)
        // Example of the bottom padding: if the next row has itemType 2 (another goods row), the
        // padding is 10dp. If the next row is of another type, or this is the last row, it is 7dp.
        // A null next entry keeps the default of 10dp.
        var pBottom = 10
        if (helper.bindingAdapterPosition + 1 < getAdapter()?.data?.size!!) {
            val itemType= getAdapter()?.data?.get(helper.bindingAdapterPosition + 1)
            if (itemType != null) {
                if (itemType.itemType == 2) {
                    pBottom = 10
                } else {
                    pBottom = 7
                }
            }
        }else{
            pBottom=7
        }
        // Left, top and right padding are fixed at 10dp, and every value is converted to pixels
        // through DisplayUtil.dp2px.
        layout.setPadding(
            DisplayUtil.dp2px(10f), DisplayUtil.dp2px(10f),
            DisplayUtil.dp2px(10f), DisplayUtil.dp2px(pBottom.toFloat())
        )
    }
}
