package com.bradafen.common.model

/**
 * 推荐位：the page that asks for the "guess you like" feed, sent as "req" with its page number.
 */
enum class RecommendReqEnum(val code: Int) {
    CART(1),
    MINE(2),
    GOODS_DETAIL(3),
    ORDER_DETAIL(4),
    PAY_SUCCESS(5)
}
