/*
 * Wraps a Module as an IGoodsDetailType with item type 7.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.Module

//商品推荐title
data class GoodsRecommendTitleModel(
    var module: Module
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 7
    }

}
