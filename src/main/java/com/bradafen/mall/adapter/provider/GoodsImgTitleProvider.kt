/*
 * Supplies view type 5 with the image-title layout; convert binds no data, so the row shows only
 * what its layout defines.
 */
package com.bradafen.mall.adapter.provider


import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.IGoodsDetailType

class GoodsImgTitleProvider : BaseItemProvider<IGoodsDetailType>(){

    override val itemViewType: Int get() {
        return 5
    }

    override val layoutId: Int get() {
        return R.layout.mall_item_goods_img_title
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
    }

}
