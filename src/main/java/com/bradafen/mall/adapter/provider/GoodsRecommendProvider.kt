/*
 * Binds one recommended goods cell: head image with a placeholder colour, name, a two-size
 * discount price and a styled sale price. It hides the integral-price row, and tapping the cell
 * opens the item's target action.
 */
package com.bradafen.mall.adapter.provider

import android.graphics.Typeface
import android.widget.ImageView

import coil.load

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.utils.AmountUtils
import com.bradafen.mall.model.GoodsRecommendModel
import com.bradafen.mall.model.IGoodsDetailType

class GoodsRecommendProvider : BaseItemProvider<IGoodsDetailType>() {
    override val itemViewType: Int
        get() = 8

    override val layoutId: Int
        get() = R.layout.common_item_goods_layout

    // height of a grid item, derived from half the screen width
    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40F)) / 2 * 1.5636364F).toInt()

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        val recommendModel = data as GoodsRecommendModel
        // spuInfo may be null; every use goes through ?., so a missing entry does not throw here.
        val recommendItem = recommendModel.element.spuInfo
        helper.getView<ImageView>(com.bradafen.mall.R.id.iv_goods_img)
            .load(recommendItem?.headImageUrl) {
                placeholder(R.color.common_color_placeholder)
                error(R.color.common_color_placeholder)
            }
        helper.setGone(com.bradafen.mall.R.id.ll_integral_price, true)
        helper.setText(com.bradafen.mall.R.id.tv_good_name, recommendItem?.name)

        // In SpanUtils each style call applies to the segment appended just before it, so the
        // amount is bold at 16sp and ' 福卡元' is 11sp.
        SpanUtils.with(helper.getView(com.bradafen.mall.R.id.tv_discount_price))
            .append(AmountUtils.getAmountValue(recommendItem?.minDiscountPrice) ?: "")
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16, true)
            .append(" 福卡元")
            .setFontSize(11, true)
            .create()
        helper.setText(
            com.bradafen.mall.R.id.tv_sale_price,
            "¥${AmountUtils.getAmountValue(recommendItem?.minSalePrice)}".changeMoneyStyle()
        )

        val view = helper.itemView
        // The listener is reset on every bind and captures this item's model, so a recycled cell
        // opens the action of the item it now shows.
        view.click { CommonComponentClickHelper.homeComponentClick(recommendModel.element.targetAction, "商品详情") }
    }

}
