/*
 * Holds four mutable integer counters, compared by value as a data class.
 */
package com.bradafen.user.model

data class OrderCountBean(
    var waitPayCount: Int,
    var waitReceiveCount: Int,
    var waitSendCount: Int,
    var afterSalesCount: Int,
)
