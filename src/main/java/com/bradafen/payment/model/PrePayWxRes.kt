package com.bradafen.payment.model

/**
 * 微信预支付参数: what the WeChat SDK's PayReq needs.
 */
data class PrePayWxRes(
    var appId: String,
    var partnerId: String,
    var prepayId: String,
    var packageStr: String,
    var nonceStr: String,
    var timeStamp: String,
    var paySign: String,
    var signType: String?
)
