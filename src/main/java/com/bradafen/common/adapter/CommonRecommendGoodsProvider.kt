/*
 * Binds a goods row in the recommendation list. It loads the head image with Coil, showing the
 * placeholder color while loading and on error. It fills in the name and sale price, hides the
 * integral-price block and builds a two-size discount-price label. Tapping the row passes the
 * element's target action to the shared click helper. CommonRecommendAdapter registers it under
 * the goods view type.
 */
package com.bradafen.common.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.AmountUtils

class CommonRecommendGoodsProvider : BaseItemProvider<Element>() {
    private var itemHeight:Int = 0
    override val layoutId: Int get() {
        return R.layout.common_item_goods_layout
    }

    init {
        // two columns with 40dp of total horizontal spacing
        val itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2
        // Height is 1.5636364 times the width. For example, if ScreenUtils.getScreenWidth() returns 1080 and 40dp is
        // 120px, itemWidth is 480 and itemHeight is 750.
        itemHeight = (itemWidth * 1.5636364f).toInt()
    }

    /**
     * Must equal the value CommonRecommendAdapter.getItemType returns for rows whose componentId
     * is not 0, so those rows are bound by this provider.
     */
    override val itemViewType: Int get() {
        return CommonRecommendAdapter.ITEM_TYPE_RECOMMEND_GOODS
    }

    override fun convert(helper: BaseViewHolder, item: Element) {
        val spuInfo = item?.spuInfo
        val imageView = helper.getView<ImageView>(R.id.iv_goods_img)
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(spuInfo?.headImageUrl)
            .target(imageView)
            .placeholder(R.color.common_color_placeholder)
            .error(R.color.common_color_placeholder)
            .build()
        imageLoader.enqueue(request)
        helper.setText(R.id.tv_good_name,spuInfo?.name)
        helper.setText(R.id.tv_sale_price, "¥${AmountUtils.getAmountValue(spuInfo?.minSalePrice)}")
        helper.setGone(R.id.ll_integral_price,true)
        // Builds two spans: the discount amount in bold at 16sp (the true flag makes the size sp)
        // and the suffix at 11sp. A null amount becomes an empty string, so only the suffix shows.
        SpanUtils.with(helper.getView<TextView>(R.id.tv_discount_price))
            .append(AmountUtils.getAmountValue(spuInfo?.minDiscountPrice) ?: "")
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16,true)
            .append(" 福卡元")
            .setFontSize(11,true)
            .create()
        // Set on every bind, with this call's item captured, so the tap uses the element that was
        // bound last.
        helper.itemView.click {
            CommonComponentClickHelper.homeComponentClick(item?.targetAction, "猜你喜欢")
        }
    }
}
