/*
 * Holds an order number with its payment and integral amounts and payment status.
 */
package com.bradafen.payment.model

data class PayBean(
    var orderNo: String,
    var giveIntegral: String?,
    var payAmount: Number?,
    var integralPayAmount: Number?,
    var payStatus: Int
)
