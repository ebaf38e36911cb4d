package com.bradafen.payment.model

/**
 * 描述: 预支付请求
 */
data class PrePayBean(var orderNo: String,
                      var payOrderNo: String, //内部支付订单号
                      var integralRes: PrePayIntegralRes? = null,
                      var yfRes: PrePayYfRes? = null,
                      var wxRes: PrePayWxRes? = null,
                      var fuCardRes: PrePayFuCardRes? = null, //福卡
                      var instalmentsRes: PrePayInstalmentRes? = null, //分期
                      var abcRes: PrePayAbcRes? = null, //农行二维码
                      var bankRes: PrePayBankRes? = null, //银行卡支付
                      var orderStr: String? = null
)
