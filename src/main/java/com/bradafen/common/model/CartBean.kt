/*
 * Holds one merchant's group of cart SKU entries as CartRes items, with merchant details and a
 * selection flag that defaults to false.
 */
package com.bradafen.common.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 购物车页面外层列表对象
 */
data class CartBean(
    var cartResList: ArrayList<CartRes>? ,// sku列表
    var merchantId: Long,
    var merchantName: String,
    var merchantImg: String?,
    var goodsSpuType: Int,
    var selectState: Boolean = false,
) : Serializable {

    companion object {
        /**
         * Fixes this class's serialization version, separate from the 2L that CartRes uses.
         */
        private const val serialVersionUID = 1L
    }
}
