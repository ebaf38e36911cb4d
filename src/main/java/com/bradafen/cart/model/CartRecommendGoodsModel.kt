/*
 * Wraps one Element as a cart list row with fixed type code 6.
 */
package com.bradafen.cart.model

import com.bradafen.common.model.Element

data class CartRecommendGoodsModel(
    var element: Element
): ICartType {
    override fun getItemType() = 6
}
