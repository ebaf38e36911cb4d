/*
 * Binds a recommended-goods row for view type 6 using the shared common goods layout. It casts the
 * row to CartRecommendGoodsModel and reads element.spuInfo. It then loads the head image, sets the
 * name, builds a bold 16sp discount amount followed by an 11sp unit suffix, sets the ¥ sale price
 * and hides the integral price block.
 */
package com.bradafen.cart.adapter.provider

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.cart.model.CartRecommendGoodsModel
import com.bradafen.cart.model.ICartType
import com.bradafen.common.R
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils

/**
 *   description: 推荐商品
 **/
class CartRecommendGoodsProvider : BaseItemProvider<ICartType>() {

    override val itemViewType: Int
        get() = 6

    /**
     * The layout and most view ids come from the common module's R. The discount price view is
     * looked up through the cart module's R id instead.
     */
    override val layoutId: Int
        get() = R.layout.common_item_goods_layout

    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2 * 1.5636364f).toInt()

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        val goods = data as CartRecommendGoodsModel
        // spuInfo is nullable. Each use below goes through a safe call, so a missing spuInfo
        // passes null to load, setText and getAmountValue.
        val goodsInfo = goods.element.spuInfo
        //商品图片
        val goodsImg = helper.getView<ImageView>(R.id.iv_goods_img)
        goodsImg.load(goodsInfo?.headImageUrl) {
            placeholder(R.color.common_color_placeholder)
            error(R.color.common_color_placeholder)
        }

        // 不显示积分
        helper.setGone(R.id.ll_integral_price, true)
        //商品名称
        helper.setText(R.id.tv_good_name, goodsInfo?.name)
        // 折扣价
        SpanUtils.with(helper.getView<TextView>(com.bradafen.cart.R.id.tv_discount_price))
            .append(AmountUtils.getAmountValue(goodsInfo?.minDiscountPrice).orEmpty())
            .setTypeface(Typeface.DEFAULT_BOLD).setFontSize(16, true)
            .append(" 福卡元").setFontSize(11, true).create()

        // Prefixes ¥ to the formatted minSalePrice and then applies changeMoneyStyle to the whole
        // string.
        helper.setText(R.id.tv_sale_price, "¥${AmountUtils.getAmountValue(goodsInfo?.minSalePrice)}".changeMoneyStyle())

        helper.itemView.click {
        }
    }
}
