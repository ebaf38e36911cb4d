/*
 * Carries the details of one sub-order (prices, coupon, delivery, payment, refund, recharge, goods
 * lines, address and status text) as one Parcelable object, so it can be put in an Intent or
 * Bundle and read back on the receiving screen.
 */
package com.bradafen.user.model

import android.os.Parcelable
import com.bradafen.common.model.AddressBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so OrderDetailRes and
 * AddressBean must be parcelable too. Every field is a var, so the parcel gets whatever values are
 * set when it is written. Only allowClickMerAndGoods has a default, 1, so callers must pass every
 * other field. The data class gives equals, hashCode and copy over all of these fields.
 */
@Parcelize
data class SubOrderDetailBean(
        var channelId: Int?,
        var couponAmount: Double?,
        var couponId: Int?,
        var deliveryPrice: Double,
        var deliverySn: String?,
        var deliveryType: Int,
        var discountPrice: Number?,
        var cancelReason: String,//订单取消理由
        var id: Long,//订单详情id
        var ifBill: Int?,
        var ifIntegral: Int,
        var mainOrderSn: String,
        var memberId: Int?,
        var memberName: String?,
        var merchantId: Long?,
        var merchantImg: String?,
        var merchantName: String,//商家名称
        var mobile: String?,
        var orderDetailResList: List<OrderDetailRes>?,
        var orderDiscountQuota: Number,
        var orderPayTimeout: Long,//订单支付超时时间
        var orderSn: String,//	订单编号
        var orderStatus: Int,//订单状态
        var orderTime: Long,//下单时间
        var orderType: Int,//主订单类型
        var payDiscountQuota: Number?,
        var payStatus: Int?,
        var payType: Int?,
        var platformId: Int?,
        var realPrice: Number?,
        var receiveAddressId: Long?,
        var reservePrice: Double,//优惠金额
        var totalPrice: Double,//订单总价
        var goodsPrice: String,
        var unit: Number?,
        var useIntegral: Double?,
        var useSingleCardAmount: Double?,
        var memberAddressRes: AddressBean?,
        var merchantMobile: String?,
        var remark: String?,
        var goodsSpuType:Int,//商品spu类型
        var rechargeStatus: Int?,//充值状态
        var refundStatus: Int?,//退款状态
        var ifRefund: Int,//是否允许申请退款
        var packageCount: Int?,//订单内物品种类
        var refundSn: String?,
        var singleCardServiceAmount: Number?,//	特权办理费金额
        var singleCardServiceAmountContents: List<String>?,//	收取特权办理费文案
        var singleCardServiceAmountTip: String,//	特权办理费提示
        var rechargeMobile: String,//	充值手机号
        var orderStatusStr:String,//状态描述
        var allowClickMerAndGoods:Int = 1//是否允许点击商家和商品
):Parcelable
