/*
 * Wraps one Module as a cart list row with fixed type code 5.
 */
package com.bradafen.cart.model

import com.bradafen.common.model.Module

data class CartRecommendTitleModel(
    var module: Module
): ICartType {
    override fun getItemType() = 5
}
