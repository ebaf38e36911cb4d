package com.bradafen.payment.model.request

/**
 * 卡支付确认参数 (optional part of PayRequestBean).
 */
data class PayFuCardRequest(
    var smsCode: String? = null
)
