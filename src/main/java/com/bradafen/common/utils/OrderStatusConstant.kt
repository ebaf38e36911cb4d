/*
 * Maps nullable integer codes to order and payment status enum constants by scanning each enum's
 * values for a matching code.
 */
package com.bradafen.common.utils

/**
 * 根据编码获取付款状态
 */
fun getOrderPayStatusByCode(code: Int?): OrderPayStatusEnum? {
    var orderStatus: OrderPayStatusEnum? = null
    for (status in OrderPayStatusEnum.values()) {
        val value = status.code
        if (code != null && value == code) {
            orderStatus = status
            break
        }
    }
    return orderStatus
}

/**
 * 根据编码获取订单状态
 */
fun getOrderStatusByCode(code: Int?): OrderStatusEnum? {
    var orderStatus: OrderStatusEnum? = null
    for (status in OrderStatusEnum.values()) {
        val value = status.code
        if (code != null && value == code) {
            orderStatus = status
            break
        }
    }
    return orderStatus
}
