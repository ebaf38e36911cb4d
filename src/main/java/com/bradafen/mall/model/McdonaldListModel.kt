/*
 * List-style goods row wrapping one GoodsBean, reporting item type 2, without specialType.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.GoodsBean

/**
 * @desc 麦当劳分类商品列表，列表展示
 *
 */
data class McdonaldListModel(
    var goodsBean: GoodsBean
) : IGoodsMcdonaldType {
    override fun getItemType(): Int {
        return 2
    }
}
