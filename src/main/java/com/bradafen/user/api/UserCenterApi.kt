package com.bradafen.user.api

import com.bradafen.common.http.Url

/**
 * The user centre's endpoints (members, addresses, integral, single cards), built once from
 * Url.BASE_URL when first read.
 */
object UserCenterApi {
    private val UC = Url.BASE_URL + "/uc-api/uc"
    private val MEMBER = "$UC/member"
    private val ADDRESS = "$UC/receive/address"
    private val ORDER = Url.BASE_URL + "/order-api"
    private val SINGLE_CARD = "$ORDER/single-card"
    private val GOODS = Url.BASE_URL + "/goods-api"

    val GET_UC_LIST = "$GOODS/uc/module/list"
    val GET_COUNT_NEW_MESSAGE = "$GOODS/goods/message/count-new"
    val USER_GETINTEGRAL_CARD_NUM = "$MEMBER/integral-card-num"
    val USER_INTEGRAL_BALANCEQUERY = "$MEMBER/integral/balance-query"
    val USER_INTEGRAL_DETAIL = "$MEMBER/integral/detail"
    val USER_BOOK_GOODS_LIST = "$ORDER/book/goods/list"
    val VIP_SALE_INFO = "$MEMBER/vip/sale-info"
    val UC_SELECT_MEMBER_PAY_RECORD = "$MEMBER/select-member-pay-record"
    val UC_MEMBER_SIGN_OFF = "$MEMBER/sign-off"

    val USER_PASSWORD_LOGIN = "$MEMBER/password-login"
    val USER_CAPTCHA_LOGIN = "$MEMBER/captcha-login"
    val USER_GET_LOGIN_CAPTCHA = "$MEMBER/login-captcha"
    val USER_SIGN_OUT = "$MEMBER/sign-out"
    val USER_PUSH_TOKEN_REFRESH = "$MEMBER/push-token/refresh"
    val USER_SAVE = "$MEMBER/save"
    val USER_RESET_PASSWORD = "$MEMBER/reset-password"
    val USER_GET_REST_PASSWORD_CAPTCHA = "$MEMBER/reset-password-captcha"
    val USER_CAPTCHA_FORGET_PASSWORD = "$MEMBER/captcha-forget-password"
    val USER_IF_ABSENT_PAY_PASSWORD = "$MEMBER/if-absent-pay-password"
    val USER_RESET_PAY_PASSWORD = "$MEMBER/reset-pay-password"
    val USER_GET_RESTPAY_PASSWORD_CAPTCHA = "$MEMBER/reset-pay-password-captcha"
    val USER_VALIDATE_PAY_PASSWORD_CAPTCHA = "$MEMBER/validate-pay-password-captcha"
    val USER_VALIDATE_PAY_PASSWORD = "$MEMBER/validate-pay-password"
    val USER_GET_SHIP_STOCK_CAPTCHA = "$MEMBER/ship-stock-captcha"
    val USER_VALIDATE_SHIP_STOCK_CAPTCHA = "$MEMBER/validate-ship-stock-captcha"

    val USER_MEMBER_REAL_NAME_GET = "$UC/real-name/get"
    val MEMBER_REALNAME_AUTH = "$UC/real-name/auth"
    val MEMBER_CARD_AUTH_APPLY = "$MEMBER/card-auth/apply"
    val MEMBER_CARD_AUTH_CONFIM = "$MEMBER/card-auth/confirm"
    val USER_BIND_FUKA_APPLYWEB = "$MEMBER/bind-fuka/apply-web"
    val USER_GET_CARD_ITEM_QUERY = "$MEMBER/card-item/query"
    val GET_QUICK_BIND_CARD_INFO = "$MEMBER/quick-bind-card/info"

    val USER_ADDRESS_LIST = "$ADDRESS/list"
    val USER_ADDRESS_DEFAULT = "$ADDRESS/default"
    val USER_ADDRESS_SAVE = "$ADDRESS/save"
    val USER_ADDRESS_DELETE = "$ADDRESS/delete"

    val ORDER_CREATE = "$ORDER/order/creat"
    val ORDER_SINGLE_CARD_LIST = "$SINGLE_CARD/list"
    val USER_SINGLE_CARD_BIND_CARD = "$SINGLE_CARD/bind-card"
    val ORDER_SINGLE_CARD_SHARE_CARD = "$SINGLE_CARD/share-card"
    val ORDER_SINGLE_CARD_RECEIVE_CARD = "$SINGLE_CARD/receive-card"
    val ORDER_SINGLE_CARD_UNBID_CARD = "$SINGLE_CARD/unbind-card"
    val GET_SINGLE_CARD_TRANS = "$SINGLE_CARD/trans-list"
}
