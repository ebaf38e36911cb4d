package com.bradafen.common.model

/**
 * The page that asks for "recommended for you" goods; code is sent as the recommend request's req.
 */
enum class RecommendReqEnum(val code: Int) {
    CART(1),
    MINE(2),
    GOODS_DETAIL(3),
    ORDER_DETAIL(4),
    PAY_SUCCESS(5)
}
