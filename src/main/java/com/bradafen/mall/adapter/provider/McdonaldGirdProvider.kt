/*
 * Binds a grid cell for one goods item in the IGoodsMcdonaldType list, reporting view type 3 so
 * the multi-type adapter routes McdonaldGirdModel items here. convert loads the head image with
 * Coil, fills in the name and price, and uses specialType to show one of two name labels. onClick
 * opens the goods detail page and logs an analytics event whose label also depends on specialType.
 */
package com.bradafen.mall.adapter.provider

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsMcdonaldType
import com.bradafen.mall.model.McdonaldGirdModel

class McdonaldGirdProvider : BaseItemProvider<IGoodsMcdonaldType>() {
    override val layoutId: Int get() {
        return R.layout.mall_item_mcdonald_gird
    }

    override val itemViewType: Int get() {
        return 3
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsMcdonaldType) {
        val item = data as McdonaldGirdModel
        val goodsBean = item.goodsBean

        val target = helper.getView<ImageView>(R.id.iv_goods_img)
        // The placeholder colour shows while loading, and the same colour stays if loading fails.
        val request = ImageRequest.Builder(target.context)
            .data(goodsBean.headImageUrl)
            .target(target)
            .placeholder(com.bradafen.common.R.color.common_color_placeholder)
            .error(com.bradafen.common.R.color.common_color_placeholder)
            .build()
        Coil.imageLoader(target.context).enqueue(request)

        helper.setText(R.id.tv_goods_name, goodsBean.name)
        helper.setText(R.id.tv_sale_price, goodsBean.minSalePriceDes)

        // specialType 1: McDonald's page, 2: card exchange page
        if (item.specialType == 1) {
            helper.setVisible(R.id.tv_mcdonal_name, true)
            helper.setGone(R.id.tv_card_name, true)
        } else if (item.specialType == 2) {
            // specialType 2 mirrors the case above; any value other than 1 or 2 changes neither
            // label, so they keep the visibility left by the layout or an earlier binding.
            helper.setGone(R.id.tv_mcdonal_name, true)
            helper.setVisible(R.id.tv_card_name, true)
        }

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: IGoodsMcdonaldType,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        val item = data as McdonaldGirdModel
        val goodsBean = item.goodsBean
        // Navigation happens for any specialType, but the event below is sent only for 1 or 2,
        // each with its own fixed label.
        RouterActivityStart.startGoodsDetailActivity(goodsBean.id)

        if (item.specialType == 1) {
            AnalyseUtil.goodsClick("麦当劳", goodsBean.id, goodsBean.name)
        } else if (item.specialType == 2) {
            AnalyseUtil.goodsClick("卡汇", goodsBean.id, goodsBean.name)
        }
    }
}
