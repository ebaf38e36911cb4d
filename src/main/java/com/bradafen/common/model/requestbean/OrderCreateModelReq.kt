package com.bradafen.common.model.requestbean

import com.bradafen.common.model.OrderSkuBO
import java.io.Serializable

/**
 * The create-order request. type is where the order comes from (OrderConfirmBean.ORDER_*);
 * the integral fields are sent only when the order is paid with integral; totalPrice only where
 * the caller prices the order itself (a membership).
 */
data class OrderCreateModelReq(
    var type: Int? = null,
    var goodsSpuType: Int? = null,
    var orderSkuResList: ArrayList<OrderSkuBO>? = null,
    var receiveAddressId: Long? = null,
    var couponCode: String? = null,
    var ifIntegral: Int = 0,
    var integralPaySmsCode: String? = null,
    var integralPlatformOrderId: String? = null,
    var rechargeMobile: String? = null,
    var rechargeAccount: String? = null,
    var realNameAuthenticationId: Long? = null,
    var orderRemarkResList: List<OrderRemarkReq>? = null,
    var totalPrice: Double? = null
) : Serializable
