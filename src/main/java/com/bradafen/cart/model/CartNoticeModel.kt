/*
 * Carries a notice row for the cart list; its fixed type code is 1.
 */
package com.bradafen.cart.model

data class CartNoticeModel(
    val id: Int,
    var content: String
) : ICartType {
    override fun getItemType() = 1
}
