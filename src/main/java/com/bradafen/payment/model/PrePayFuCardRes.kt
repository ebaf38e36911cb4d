package com.bradafen.payment.model

/**
 * 描述: 福卡预支付订单
 */
data class PrePayFuCardRes(var url: String,
                           var prePayId: String,
                           var thirdMerchantCode: String,
                           var version: String,
                           var ifSdk: Int,
                           var merchantId: String,
                           var packageStr: String,
                           var nonceStr: String,
                           var timeStamp: String,
                           var sign: String,
                           var msgExt: String,
                           var misc: String,
                           var appId: String,
                           var enc: String)
