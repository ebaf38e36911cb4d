/*
 * Pairs a member address id with an spuId; neither field is nullable or has a default.
 */
package com.bradafen.mall.model.request

data class GoodsDeliveryFeeRequest(
    var memberAddressId: Long,
    var spuId: Long,
)
