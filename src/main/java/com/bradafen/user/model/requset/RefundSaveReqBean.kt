/*
 * Refund request for one sub-order; remark, images and SKU ids default to null.
 */
package com.bradafen.user.model.requset

class RefundSaveReqBean(
    var subOrderSn: String,
    var refundType: Int?,
    var refundReasonType: Int?,
    var refundRemark: String? = null,
    var refundImageList: List<String>? = null,
    var skuIdList: List<Int>? = null
)
