/*
 * Maps payment channel codes to display names.
 */
package com.bradafen.payment.model

/**
 * 支付渠道枚举
 */
enum class PayChannelEnum(val code: Int, val value: String) {

    /**
     * Codes skip 5, 8 and 11, so match on code, not ordinal.
     */
    WX(1, "微信支付"),
    BANK(2, "银行卡支付"),
    INTEGRAL(3, "积分支付"),
    FU_CARD(4, "惠通卡支付"),
    ADD_BANK_CARD(6, "添加银行卡支付"),
    AGRICULTURAL_BANK(7, "农行e支付"),
    BOC_PAY(9, "中国银行支付"),
    BOCOM_PAY(10, "交通银行支付"),
    ALI_PAY(12, "支付宝支付"),
}
