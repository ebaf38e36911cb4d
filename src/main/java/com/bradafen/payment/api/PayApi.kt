/*
 * Builds the endpoint URLs for payment, bank-card signing, recharge goods, orders and single-card
 * payment, each rooted at Url.BASE_URL. The private service prefixes are set in declaration order,
 * and then the init block composes every public URL once, when the object is first accessed. The
 * value Url.BASE_URL has at that moment is fixed into all of these strings.
 */
package com.bradafen.payment.api

import com.bradafen.common.http.Url

object PayApi {

    val PAYMENT_PRE_PAY: String
    val PAYMENT_PAY: String
    val PAYMENT_PAY_RESULT: String
    val PAYMENT_USER_GET_REAL_NAME: String

    val PAYMENT_BANKCARD_SIGN: String
    val PAYMENT_BANKCARD_SIGN_SET: String

    val PAYMENT_CASHIER_CARD_DETAILS: String
    val PAYMENT_BANKCARD_SMS_CODE: String
    val GOODS_SPU_QUERY_RECHARGE: String
    val USER_VALIDATE_PAY_PASSWORD: String
    val ORDER_CREATE: String
    val ORDER_MOBILE_IS_RECHARGE: String
    val ORDER_MOBILE_REGION: String
    val GET_PAY_SUCCESS_RETURN_URL: String
    val GET_PAY_SUCCESS_BANNER: String

    val GET_MARKETING_GAME_URL: String

    val GET_PAY_CASHIER_CARD_LIST: String
    val GET_SINGLE_CARD_SMS_CODE: String
    val CASHIER_SING_CARD_PAY: String
    val GET_ORDER_SING_CARD_FEE: String

    /**
     * These must stay above the init block. Kotlin runs property initialisers and init blocks top
     * to bottom, so moving them below init would leave them null while the URLs are built.
     */
    private val PAYMENT_API = "${Url.BASE_URL}/pay-api/pay"
    private val PAYMENT_USER_API = "${Url.BASE_URL}/uc-api/uc"
    private val GOODS_API = "${Url.BASE_URL}/goods-api"
    private val ORDER = "${Url.BASE_URL}/order-api"
    /**
     * Sub-prefixes are built from PAYMENT_API, so they must follow it. For example,
     * PAYMENT_BANKCARD_SIGN resolves to BASE_URL + "/pay-api/pay/bank-card-sign/confirm".
     */
    private val PAYMENT_PAY_BANKCARD_SIGN = "$PAYMENT_API/bank-card-sign"
    private val PAYMENT_PAY_BANKCARD = "$PAYMENT_API/bank-card"
    private val USER_UC_MEMBER = "$PAYMENT_USER_API/member"

    init {
        PAYMENT_PRE_PAY = "$PAYMENT_API/prePay"
        PAYMENT_PAY = "$PAYMENT_API/pay"
        PAYMENT_PAY_RESULT = "$PAYMENT_API/select-pay-result"
        PAYMENT_USER_GET_REAL_NAME = "$PAYMENT_USER_API/real-name/get"

        PAYMENT_BANKCARD_SIGN = "$PAYMENT_PAY_BANKCARD_SIGN/confirm"
        PAYMENT_BANKCARD_SIGN_SET = "$PAYMENT_PAY_BANKCARD_SIGN/set"
        PAYMENT_CASHIER_CARD_DETAILS = "$PAYMENT_API/cashier"
        PAYMENT_BANKCARD_SMS_CODE = "$PAYMENT_PAY_BANKCARD/sms-code"
        GOODS_SPU_QUERY_RECHARGE = "$GOODS_API/goods/spu/query-recharge"
        USER_VALIDATE_PAY_PASSWORD = "$USER_UC_MEMBER/validate-pay-password"
        ORDER_CREATE = "$ORDER/order/creat"
        ORDER_MOBILE_IS_RECHARGE = "$ORDER/order/mobile-if-support-recharge"
        ORDER_MOBILE_REGION = "$ORDER/order/mobile-region"
        GET_PAY_SUCCESS_RETURN_URL = "$ORDER/order/pay/returnUrl"
        GET_PAY_SUCCESS_BANNER = "$GOODS_API/goods/payResult/list"

        GET_MARKETING_GAME_URL = "$ORDER/marketing-game/game-url"

        GET_PAY_CASHIER_CARD_LIST = "$ORDER/single-card/cashierCardList"
        GET_SINGLE_CARD_SMS_CODE = "$ORDER/single-card/send-sms-code"
        CASHIER_SING_CARD_PAY = "$ORDER/single-card/singleCardPay"
        GET_ORDER_SING_CARD_FEE = "$ORDER/single-card/getSingCardFee"
    }
}
