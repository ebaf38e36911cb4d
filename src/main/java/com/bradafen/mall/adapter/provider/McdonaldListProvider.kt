/*
 * Binds a full-width list row for one goods item, view type 2 in the IGoodsMcdonaldType list.
 * convert loads the head image with Coil, using a placeholder colour while loading and on failure.
 * It then fills in the name, description and price text. A tap on the row opens the goods detail
 * page by id.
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
import com.bradafen.mall.model.McdonaldListModel

class McdonaldListProvider : BaseItemProvider<IGoodsMcdonaldType>() {
    override val layoutId: Int get() {
        return R.layout.mall_item_mcdonald_list
    }

    override val itemViewType: Int get() {
        return 2
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsMcdonaldType) {
        val item = data as McdonaldListModel
        val goodsBean = item.goodsBean

        val target = helper.getView<ImageView>(R.id.iv_goods_img)
        val request = ImageRequest.Builder(target.context)
            .data(goodsBean.headImageUrl)
            .target(target)
            .placeholder(com.bradafen.common.R.color.common_color_placeholder)
            .error(com.bradafen.common.R.color.common_color_placeholder)
            .build()
        Coil.imageLoader(target.context).enqueue(request)

        helper.setText(R.id.tv_goods_name, goodsBean.name)
        helper.setText(R.id.tv_goods_desc, goodsBean.description)
        helper.setText(R.id.tv_sale_price, goodsBean.minSalePriceDes)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: IGoodsMcdonaldType,
        position: Int
    ) {
        super.onClick(helper, view, data, position)
        val item = data as McdonaldListModel
        val goodsBean = item.goodsBean
        // Unlike the grid provider, this row ignores specialType when clicked: the event is always
        // sent with the same fixed label, along with the goods id and name.
        RouterActivityStart.startGoodsDetailActivity(goodsBean.id)

        AnalyseUtil.goodsClick("麦当劳", goodsBean.id, goodsBean.name)
    }
}
