package com.bradafen.common.model

/**
 * 商品类型
 */
object GoodsSpuType {
    /**
     * Codes are not contiguous: 8, 10 and 12 to 22 are unassigned, so never treat them as a range.
     */
    const val GENERAL_GOODS = 1       // 通用购物
    const val ELECTRON_FUKA = 2       // 电子券
    const val RECHARGE = 3            // 充值
    const val MACDONALD = 4           // 麦当劳
    const val YUFU_INTEGRAL = 5       // 积分
    const val JD_CARD = 6             // 京东卡
    const val OLI_CARD = 7            // oil加油卡


    //通用券
    const val TYPE_COMMON_COUPON = 9

    //直充
    const val TYPE_DIRECT_CHARGING = 11

    //商户商品
    const val TYPE_MARKET_GOODS = 23
}
