/*
 * Placeholder row for an empty cart; its item type is always 8.
 */
package com.bradafen.cart.model

data class CartEmptyModel(var type: Int, var icon: Int? = null, var desc: String? = null, var btnDesc: String? = null) : ICartType {
    override fun getItemType(): Int {
        return 8
    }
}
