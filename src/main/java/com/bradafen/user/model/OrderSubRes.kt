package com.bradafen.user.model

/**
 * Fields typed Any keep whatever value is passed in, so read them with a type check before doing
 * arithmetic. allowClickMerAndGoods defaults to 1 when omitted; 2 blocks jumping to details.
 */
data class OrderSubRes(
    /*渠道id*/
    var channelId: Int,
    /*优惠券订单金额*/
    var couponAmount: Any,
    /*优惠卷id*/
    var couponId: Int,
    /*配送费用*/
    var deliveryPrice: Number,
    /*运费物流单号*/
    var deliverySn: Any,
    /*配送方式 0:快递发货 1:上门自提*/
    var deliveryType: Int,
    /*优惠金额*/
    var discountPrice: Any,
    /*完成时间*/
    var finshTime: Any,
    /*订单id*/
    var id: Int,
    /*是否开票 0:否，1:是*/
    var ifBill: Any,
    /*是否使用积分 0:否，1:是*/
    var ifIntegral: Int,
    /*主订单号*/
    var mainOrderSn: String,
    /*用户id*/
    var memberId: Int,
    /*用户名称*/
    var memberName: String,
    /*商户id*/
    var merchantId: Long,
    /*商户图片*/
    var merchantImg: String?,
    /*商户名称*/
    var merchantName: String,
    /*联系方式*/
    var mobile: String,
    /*订单详情列表*/
    var orderDetailResList: List<OrderDetailRes>?,
    /*订单使用流量券*/
    var orderDiscountQuota: Any,
    var orderPayCountdown: Long,
    /*订单号*/
    var orderSn: String,
    /*订单状态 0:待付款 1:待发货 2:待收货 3:待评价 4:已完成 5:已取消*/
    var orderStatus: Int,
    /*订单时间*/
    var orderTime: String,
    /*订单类型 0:普通订单*/
    var orderType: Int,
    /*支付使用流量券*/
    var payDiscountQuota: Any,
    /*支付状态 0:代付款,1:已付款*/
    var payStatus: Int,
    /*支付类型 0:支付宝 1:微信 2:授信支付 3:一网通支付*/
    var payType: Int,
    /*平台id*/
    var platformId: Int,
    /*实际支付总额*/
    var realPrice: Any,
    /*使用地址id*/
    var receiveAddressId: Int,
    /*储备金*/
    var reservePrice: Number,
    /*购物总价*/
    var totalPrice: Number,
    /*单位*/
    var unit: Any,
    /*使用积分*/
    var useIntegral: Number,
    /*备注*/
    var remark: String?,
    var goodsSpuType: Int, //0 实物商品，1 话费慢充，2话费快充，3流量慢充，4流量快充，5虚拟商品
    var rechargeMobile: String, //充值账号 手机号或者游戏账号

    var allowClickMerAndGoods: Int = 1, // 2 不允许跳转详情
    ) : IOrderDetailType {

    /**
     * Always 1 for every instance. Being declared in the body, it is left out of equals, hashCode
     * and copy.
     */
    override fun getItemType(): Int = 1
}
