/*
 * Binds one recommended product card in the home feed from the element's spuInfo: image, name,
 * sale price, and a discount price followed by a unit suffix. The integral price row is hidden on
 * every bind, and a tap routes the element's targetAction with the product name.
 */
package com.bradafen.home.adapter.provider

import android.graphics.Typeface
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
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
import com.bradafen.home.model.HomeFeedGoods
import com.bradafen.home.model.IHomeRecommendType

class HomeRecommendGoodsProvider : BaseItemProvider<IHomeRecommendType>() {

    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2 * 1.5636364f).toInt()

    override val itemViewType: Int get() = 13

    /**
     * The layout comes from the common module. Its R is imported here, so home-module ids need the
     * full com.bradafen.home.R prefix.
     */
    override val layoutId: Int get() = R.layout.common_item_goods_layout

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val goods = data as HomeFeedGoods
        // Every spuInfo field below is read through a safe call, so a missing spuInfo gives a null
        // image URL and name rather than throwing.
        val spuInfo = goods.element.spuInfo
        helper.getView<ImageView>(com.bradafen.home.R.id.iv_goods_img).let {
            Coil.imageLoader(it.context).enqueue(
                    ImageRequest.Builder(it.context).data(spuInfo?.headImageUrl).target(it)
                            .apply {
                                // The placeholder colour shows while the image loads, and again as
                                // the error drawable if the load fails.
                                placeholder(R.color.common_color_placeholder)
                                error(R.color.common_color_placeholder)
                            }
                            .build()
            )
        }
        helper.setText(R.id.tv_good_name, spuInfo?.name)
        // The amount is prefixed with ¥ and then passed through changeMoneyStyle before being
        // shown.
        helper.setText(R.id.tv_sale_price, "¥${AmountUtils.getAmountValue(spuInfo?.minSalePrice)}".changeMoneyStyle())
        helper.setGone(R.id.ll_integral_price, true)
        // Builds the discount line as two spans: the amount in bold at 16 sp, then the unit suffix
        // at 11 sp; a null amount leaves only the suffix.
        SpanUtils.with(helper.getView(R.id.tv_discount_price))
                .append(AmountUtils.getAmountValue(spuInfo?.minDiscountPrice) ?: "")
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setFontSize(16, true)
                .append(" 福卡元")
                .setFontSize(11, true)
                .create()
        helper.itemView.click {
            // A missing product name is sent as an empty string.
            CommonComponentClickHelper.homeComponentClick(goods.element.targetAction, "首页推荐商品", spuInfo?.name ?: "")
        }
    }
}
