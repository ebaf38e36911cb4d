/*
 * Wraps an Element as an IGoodsDetailType with item type 8.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.Element

data class GoodsRecommendModel(
    var element: Element
) :
    IGoodsDetailType {
    override fun getItemType(): Int {
        return 8
    }
}
