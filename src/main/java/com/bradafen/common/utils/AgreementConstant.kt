/*
 * Collects the titles of the app's agreement and privacy-policy documents as compile-time string
 * constants, so callers share one key per document instead of repeating the literal title.
 */
package com.bradafen.common.utils

/**
 * 协议常量
 */
object AgreementConstant {
    /**用户注册协议*/
    const val YUFU_USER_ONLINE_PROTOCOL = "裕福E卡APP注册协议"

    //支付服务协议
    const val USER_PAYMENT_SERVICES = "裕福支付服务协议"

    //支付信用卡用户协议
    const val USER_CREDIT = "信用卡用户协议"

    /**用户线上服务协议Key*/
    const val YUFU_USER_SERVER = "用户服务协议"

    //平台用户隐私
    const val USER_YUFU_USER_PRIVACY = "裕福平台用户隐私权政策"

    //支付用户隐私
    const val USER_PAYMENT_PRIVACY = "裕福支付用户隐私权政策"

    //信用卡用户隐私
    const val USER_CREDIT_PRIVACY = "裕福信用卡用户隐私权政策"

    //跨境商品消费者风险告知书
    const val USER_OVERSEAS_TAO_PRIVACY = "跨境商品消费者风险告知书"

    //权利义务转让协议
    const val USER_TRANSFER_OF_RIGHTS = "权利义务转让协议"

    //APP隐私政策
    const val USER_FUKA_MALL_USER_PRIVACY = "裕福E卡APP隐私政策"

    //银行卡快捷支付服务协议
    const val USER_BANK_QUICK_PAYMENT = "银行卡快捷支付服务协议"

    /**
     * Holds the same title text as YUFU_USER_ONLINE_PROTOCOL, so both constants name the same
     * document.
     */
    const val USER_PRIVACY = "裕福E卡APP注册协议"
}
