package com.bradafen.common.model.requestbean

import com.bradafen.common.model.OrderSkuBO

/** The body of an order creation: what is bought, where it goes and how integral pays for it. */
class OrderCreateModelReq {
    var type: Int? = null
    var goodsSpuType: Int? = null
    var receiveAddressId: Long? = null
    var orderSkuResList: List<OrderSkuBO>? = null
    var couponCode: String? = null
    /** 1 when integral pays for (part of) the order, else 0. */
    var ifIntegral: Int? = null
    var integralPaySmsCode: String? = null
    var integralPlatformOrderId: String? = null
    var rechargeMobile: String? = null
    var rechargeAccount: String? = null
    var realNameAuthenticationId: Long? = null
    var orderRemarkResList: List<OrderRemarkReq>? = null
    var totalPrice: Double? = null
}
