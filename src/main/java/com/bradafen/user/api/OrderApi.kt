package com.bradafen.user.api

import com.bradafen.common.http.Url

/** The order and after-sales endpoints, built once from Url.BASE_URL when first read. */
object OrderApi {
    private val ORDER = Url.BASE_URL + "/order-api"
    private val DETAIL = "$ORDER/order/detail"
    private val REFUND = "$ORDER/order/refund"

    val ORDER_COUNT = "$ORDER/order/count"
    val ORDER_LIST_PAGE = "$ORDER/order/list-page"
    val ORDER_DETAIL_MAIN = "$DETAIL/main"
    val ORDER_DETAIL_SUB = "$DETAIL/sub"
    val ORDER_DETAIL_CANCEL = "$ORDER/order/cancel"
    val ORDER_DETAIL_DELETE = "$ORDER/order/delete"
    val ORDER_CANCLE_REASON_LIST = "$ORDER/order/cancel-reason/list"
    val ORDER_CONFIRM_RECEIVE = "$ORDER/order/confirm-receive"
    val ORDER_UPDATE_ORDER_RECEIVEADDRESS = "$ORDER/order/update-receive-address"
    val ORDER_SEND_SHIP_STOCK_SMS = "$ORDER/order/send-ship-stock-sms"
    val ORDER_DELIVER = "$ORDER/order/deliver"
    val ORDER_DELIVER_DETAIL = "$ORDER/order/deliver/detail"
    val ORDER_OLD_MALLDELIVER = "$ORDER/order/old-mall/deliver"
    val ORDER_COMPANY_LIST = "$ORDER/order/company/list"
    val CARD_VOUCHER = "$ORDER/card-voucher/list"
    val CARD_VOUCHER_NOT_INVALID_COUNT = "$ORDER/card-voucher/not-invalid-count"

    val REFUND_LIST = "$REFUND/list"
    val ORDER_REFUND_DETAIL = "$REFUND/detail"
    val ORDER_REFUND_PRE_INFO = "$REFUND/pre-info"
    val ORDER_REFUND_TYPE_LIST = "$REFUND/type/list"
    val ORDER_REFUND_SAVE = "$REFUND/save"
    val ORDER_REFUND_REVOKE = "$REFUND/revoke"
    val ORDER_REFUND_SAVE_DELIVERY = "$REFUND/save-delivery"
}
