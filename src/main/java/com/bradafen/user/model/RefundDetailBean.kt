package com.bradafen.user.model

/** An after-sales record in full: its state, the return address, the parcel sent back and the refund. */
data class RefundDetailBean(
    var refundSn: String?,
    var subOrderSn: String,
    var refundStatus: Int?,
    var refundType: Int?,
    var closeType: Int?,
    var merchantMobile: String?,
    var orderReceiveMobile: String?,
    var receiveContact: String?,
    var receiveMobile: String?,
    var receiveAddress: String?,
    var returnPolicy: String?,
    var deliveryCompanyName: String?,
    var deliverySn: String?,
    var totalPrice: String?,
    var refundReasonTypeStr: String?,
    var refundRemark: String?,
    var refundImageList: MutableList<String>?,
    var submitTime: Long?,
    var orderRefundItemBOList: MutableList<OrderRefundItem>?,
    var orderRefundSkuItemBOList: List<OrderDetailRes>?,
    var deliveryLogo: String? = null,
    var detailDesc: String? = null
)
