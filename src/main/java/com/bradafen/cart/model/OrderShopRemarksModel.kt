/*
 * Data row for an order list, reporting view type 3 to its adapter.
 */
package com.bradafen.cart.model

/**
 * 备注信息
 */
data class OrderShopRemarksModel(
    val id: Long,
    var remarks: String,
):IOrderType {
    override fun getItemType(): Int {
        return 3
    }
}
