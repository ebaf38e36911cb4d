/*
 * Binds recommended-goods rows (view type 4) of the mine list into the shared common goods layout.
 * convert reads the item's spuInfo, loads its head image, hides the points-price area, and writes
 * a bold discount price, the name and the list price passed through changeMoneyStyle, then sets
 * the row's click. The imported R is the common module's, so ids from the user module are written
 * out in full.
 */
package com.bradafen.user.adapter.provider

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.R
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineFeedGoods

class MineRecommendGoodsProvider : BaseItemProvider<IMineType>() {

    override val layoutId: Int
        get() = R.layout.common_item_goods_layout

    override val itemViewType: Int
        get() = 4

    override fun convert(helper: BaseViewHolder, data: IMineType) {
        // The cast throws for any item that is not MineFeedGoods; after it, data is used as that
        // type.
        data as MineFeedGoods
        val spuInfo = data.element.spuInfo
        val iconUrl = spuInfo?.headImageUrl

        val goodIV = helper.getView<ImageView>(com.bradafen.user.R.id.iv_goods_img)
        // A placeholder colour shows while loading and on error.
        goodIV.load(iconUrl) {
            placeholder(R.color.common_color_placeholder)
            error(R.color.common_color_placeholder)
        }

        //积分价格区域隐藏
        helper.setGone(R.id.ll_integral_price,true)

        //福卡元价格
        SpanUtils.with(helper.getView<TextView>(com.bradafen.user.R.id.tv_discount_price))
            .append(AmountUtils.getAmountValue(spuInfo?.minDiscountPrice) ?: "")
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16, true)
            .append(" 福卡元")
            .setFontSize(11, true)
            .create()

        //商品名称
        helper.setText(com.bradafen.user.R.id.tv_good_name, spuInfo?.name)

        //划线价
        helper.setText(com.bradafen.user.R.id.tv_sale_price,
            ("¥"+AmountUtils.getAmountValue(spuInfo?.minSalePrice)).changeMoneyStyle())
        
        helper.itemView.click(goodsClickListener(data))

    }


}
