package com.bradafen.user.model

/**
 * 订单列表实体类
 */
data class OrderListBean(
    var couponAmount: Number,//优惠券金额
    var couponId: Int,
    var deliveryPrice: Double,
    var finshTime: String,
    var discountPrice: Number,
    var id: Int,
    var ifBill: Int,
    var ifIntegral: Number,
    var mainOrderSn: String,
    var memberId: Int,//用户id
    var memberName: String,
    var merchantId: Long?,  //店铺id
    var merchantMobile: String?,//商户联系电话
    var merchantName: String?,//商户名称
    var mobile: String,
    var orderDetailResList: ArrayList<OrderDetailRes>?,  //订单明细
    var orderDiscountQuota: Number,
    var orderSn: String, //订单号
    var orderStatus: Int,//订单状态
    var orderTime: String,//下单时间
    var orderType: Int, //订单类型
    var payDiscountQuota: Any,
    var payStatus: Int, //支付状态
    var payType: Int,
    var platformId: Int,
    var realPrice: Number,   //真实支付金额
    var receiveAddressId: Int,
    var reservePrice: Number,
    var totalPrice: Number,
    var unit: Int,
    var useIntegral: Number,
    var merchantImg: String?,
    var orderPayCountdown: Long?,
    var rechargeStatus: Int,
    var goodsSpuType: Int,  //商品类型
    var packageCount: Int?,
    var ifRefund: Int,
    var useSingleCardAmount:Double,
    var refundSn: String?,
    var safeguard: String?,
    var rechargeMobile: String?,//充值的手机号
    var orderStatusStr:String,//订单状态描述
    var allowClickMerAndGoods: Int = 1,
)
