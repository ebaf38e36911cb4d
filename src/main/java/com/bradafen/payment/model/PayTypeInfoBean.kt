/*
 * Plain mutable data class for one order's cashier details: countdown, amounts, order number,
 * optional channel list, single-card pay flags and amounts, and an optional return URL.
 */
package com.bradafen.payment.model

data class PayTypeInfoBean(
    var payCountdown: Long,
    var payAmount: String,
    var orderNo: String,
    var goodsSkuType: Int,
    var bankGiveIntegral: Number?,
    var payChannelList: List<PayChannelBean>? = null,
    var cashierAmount: String,
    var enableSingleCardPay: Boolean,
    var showSingleCardPay: Boolean,
    var singleCardServiceAmount: String?,
    var usableSingleCardAmount: Number,
    var returnUrl: String?,

)
