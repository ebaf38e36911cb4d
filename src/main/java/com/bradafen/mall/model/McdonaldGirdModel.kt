/*
 * Grid cell pairing a goods item with a specialType; it reports item type 3.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.GoodsBean

/**
 * @desc 麦当劳分类商品列表，网格展示
 *
 */
data class McdonaldGirdModel(
    var goodsBean: GoodsBean,
    var specialType: Int
) : IGoodsMcdonaldType {
    override fun getItemType(): Int {
        return 3
    }
}
