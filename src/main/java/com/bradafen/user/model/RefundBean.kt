package com.bradafen.user.model

/** One after-sales record of the refund list. */
data class RefundBean(
    var refundSn: String?,
    var refundStatus: Int?,
    var closeType: Int?,
    var refundType: Int?,
    var detailDesc: String?,
    var skuDetailList: List<OrderDetailRes>?,
    var totalPrice: String?
)
