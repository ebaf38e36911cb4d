package com.bradafen.mall.adapter.provider

import androidx.compose.runtime.internal.StabilityInferred

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsDetailType

@StabilityInferred(parameters = 0)
class GoodsImgTitleProvider : BaseItemProvider<IGoodsDetailType>(){

    /**
     * Type 5 routes image-title rows here; convert binds nothing, so the layout shows unchanged.
     */
    override fun getItemViewType(): Int {
        return 5
    }

    override fun getLayoutId(): Int {
        return R.layout.mall_item_goods_img_title
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
    }

}
