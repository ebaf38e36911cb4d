package com.bradafen.common.model

data class PreOrderResBean(
    var deliveryFee: Double,//运费
    var integral: Double,//获取积分
    var reservePrice: Double,
    var totalPrice: Double,//支付金额
    var totalIntegral: Double,//总商品积分
    var usableIntegral: Double,//可用积分
    var discountAmount: String?,//优惠券金额
    var ifInstalments: Number?,//是否分期
    var maxInstalmentsNum: Number?,//最大分期数
    var instalmentsFree: String,//单期费率
    var availableCouponList: List<CouponBean>?,//优惠券列表
    var integralLimit: Double, //抵扣可用积分
    var token: String,
    var deductAmount: Number?, //积分抵扣金额
    var merchantResList: List<MerchantRes>
)
