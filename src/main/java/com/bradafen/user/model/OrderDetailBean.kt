/*
 * Holds one order's detail as a data class: most prices are strings, while the integral,
 * single-card and coupon amounts are nullable doubles that callers must null-check.
 */
package com.bradafen.user.model

import com.bradafen.common.model.AddressBean

/**
 * Only allowClickMerAndGoods has a default (1), so every other argument is required; all
 * properties are mutable and count in equals, hashCode and copy.
 */
data class OrderDetailBean(
    var deliveryPrice: String,
    var ifIntegral: Int,
    var mainOrderSn: String,
    var memberAddressRes: AddressBean?,
    var orderPayCountdown: Long?,
    var orderStatus: Int,
    var orderSubResList: List<OrderSubRes>?,
    var orderTime: Long,
    var payStatus: Int,
    var remark: Any,
    var reservePrice: String,
    var totalPrice: String,
    var goodsPrice: String,
    var useIntegral : Double?,
    var useSingleCardAmount : Double?,
    var couponAmount : Double?,
    //实际支付
    var realPrice : String,
    var orderSn : String,
    var goodsSpuType : Int,//商品类型
    var rechargeMobile : String,
    var singleCardServiceAmount : Number?,
    var singleCardServiceAmountContents : List<String>?,
    var singleCardServiceAmountTip : String,
    var orderStatusStr : String,
    var allowClickMerAndGoods :Int = 1 //是否可以点击商家详情
)
