/*
 * Pairs an order number with an integer pay channel code; both are mutable and non-null.
 */
package com.bradafen.payment.model.request

data class PrePayRequestBean(
    var orderNo: String,
    var payChannelCode: Int
)
