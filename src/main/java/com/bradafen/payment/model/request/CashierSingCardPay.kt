package com.bradafen.payment.model.request

import com.bradafen.common.model.SingleCardBean

/**
 * 收银台单卡支付: the main order, the cards chosen to pay it and the SMS code sent for it.
 */
data class CashierSingCardPay(
    var mainOrderSn: String,
    var singleCardList: List<SingleCardBean>?,
    var smsCode: String,
    var payPassword: String?
)
