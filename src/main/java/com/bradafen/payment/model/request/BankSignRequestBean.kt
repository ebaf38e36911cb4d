package com.bradafen.payment.model.request

/**
 * 银行卡签约: the card and its holder, as typed on the add-bank page. Credit cards also carry
 * their expiry (MMYY) and CVV2.
 */
data class BankSignRequestBean(
    var name: String,
    var idNo: String,
    var cardNo: String,
    var mobile: String,
    var expireDate: String? = null,
    var cvv2: String? = null
)
