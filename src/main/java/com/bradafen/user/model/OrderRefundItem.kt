/*
 * Holds a refund channel's name and its refunded amount as a BigDecimal.
 */
package com.bradafen.user.model

import java.math.BigDecimal

data class OrderRefundItem(
    val refundChannelName: String,
    val realAmount: BigDecimal,
)
