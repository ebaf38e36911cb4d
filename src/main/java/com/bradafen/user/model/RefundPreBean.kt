package com.bradafen.user.model

/** The refund a request would get: the most that can be refunded, the amount paid and how it was paid. */
data class RefundPreBean(
    var expectedRefundAmount: String?,
    var payAmount: String?,
    var payDetailList: MutableList<PayDetail>?
)
