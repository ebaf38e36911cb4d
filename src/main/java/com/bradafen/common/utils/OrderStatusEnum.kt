package com.bradafen.common.utils

/**
 * Order states as the server codes them; ORDER_ALL (0) is the whole list in the order screens.
 */
enum class OrderStatusEnum(val code: Int) {
    ORDER_ALL(0),
    ORDER_NONPAYMENT(1),
    ORDER_NONDELEVER_GOODS(2),
    ORDER_NONRECEIVE(3),
    ORDER_BUSINESS_COMPLETE(4),
    ORDER_AFTER_SALES(5),
    ORDER_OVERTIME_CANCEL(6)
}

/** Payment states of an order as the server codes them. */
enum class OrderPayStatusEnum(val code: Int) {
    UNPAID(0),
    PAID(1)
}
