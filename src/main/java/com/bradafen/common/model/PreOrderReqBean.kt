package com.bradafen.common.model

import java.io.Serializable

/**
 * The order preview and re-pricing request: the goods, where they go, and how the order is paid
 * (integral, coupon, single cards). token is the one the first preview answered with.
 */
data class PreOrderReqBean(
    var orderSkuResList: ArrayList<OrderSkuBO>? = null,
    var addressId: Long? = null,
    var rechargeAccount: String? = null,
    var realNameAuthenticationId: Long? = null,
    var ifUseIntegral: Int = 0,
    var useSingleCardNoList: List<String>? = null,
    var couponCode: String? = null,
    var token: String? = null
) : Serializable
