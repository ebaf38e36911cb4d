package com.bradafen.mall.adapter.provider

import androidx.compose.runtime.internal.StabilityInferred

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsDetailType

@StabilityInferred(parameters = 0)
class GoodsEvaluateProvider : BaseItemProvider<IGoodsDetailType>() {

    /**
     * Type 3 routes evaluate rows here; convert binds nothing, so the layout shows as designed.
     */
    override fun getItemViewType(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.mall_item_goods_evaluate
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
    }

}
