/*
 * Wraps an Element like the recommend model does, but reports item type 9.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.Element

data class GoodsTopicModel(
    var element: Element
) :
    IGoodsDetailType {

    override fun getItemType(): Int {
        return 9
    }

}
