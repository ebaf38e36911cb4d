package com.bradafen.payment.model

/**
 * 单卡抵扣试算: what is still due after the chosen cards (reservePrice), what they cover
 * (usableSingleCardAmount) and the card service fee with its explanation.
 */
data class SingCardFeeBeanRsp(
    var reservePrice: Number?,
    var usableSingleCardAmount: String?,
    var singleCardServiceAmount: String?,
    var singleCardServiceAmountTip: String?
)
