package com.bradafen.user.model

/** After-sales statuses by the server's code, with the label the refund screens show. */
enum class RefundStatusEnum(val code: Int, val value: String) {
    WAIT_MERCHANT_HANDLE(1, "待商家处理"),
    MERCHANT_REFUSE(2, "商家已拒绝"),
    WAIT_BACK_GOODS(3, "待退货"),
    CLOSE(4, "售后关闭"),
    WAIT_MERCHANT_RECEIVE(5, "待商家收货"),
    MERCHANT_REFUSE_RECEIVE(6, "商家拒收"),
    REFUND_PAYING(7, "退款中"),
    REFUND_SUCCESS(8, "退款成功"),
    REFUND_FAIL(9, "退款失败")
}

/** 退款类型 1：退货退款 2：仅退款 3：免退货退款 */
enum class RefundTypeEnum(val code: Int, val value: String) {
    REFUND_GOODS_MONEY(1, "退货退款"),
    REFUND_MONEY(2, "仅退款"),
    REFUND_MONEY_NO_GOODS(3, "免退货退款")
}

/** Why a closed after-sales record was closed. */
enum class RefundCloseTypeEnum(val code: Int) {
    AFTER_SALES_REFUSE(1),
    TAKE_DELIVERY_REFUSE(2),
    APPROVED_REVOKE(3),
    DELIVERY_TIMEOUT(4),
    APPROVED_FAILED_REVOKE(5)
}

fun getRefundStatusByCode(code: Int?): RefundStatusEnum? = RefundStatusEnum.values().firstOrNull { it.code == code }

fun getRefundTypeByCode(code: Int?): RefundTypeEnum? = RefundTypeEnum.values().firstOrNull { it.code == code }
