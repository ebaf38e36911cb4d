/*
 * Holds the details of one order line as a Parcelable data class: order and sub-order numbers,
 * member and merchant ids, SKU and SPU data, prices, after-sale and recharge fields. Because of
 * @Parcelize, the parcel code is generated from the constructor properties, so every field listed
 * there is written to and read from the Parcel. It also implements IOrderDetailType through a
 * fixed item type.
 */
package com.bradafen.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单详情实体
 */
@Parcelize
data class OrderDetailRes(
    /**
     * 订单id
     */
    var id: Int,
    /**
     * 主订单号
     */
    var mainOrderSn: String,
    /**
     * 会员id
     */
    var memberId: Int,
    /**
     * 商家id
     */
    var merchantId: Int,
    /**
     * 物流单号
     */
    var deliverySn: String?,
    /**
     * 原价
     */
    var originPrice: Number?,
    /**
     * 商品sku id
     */
    var skuId: Int,
    /**
     * 商品sku图片
     */
    var skuImgUrl: String?,
    /**
     * 商品规格名称
     */
    var spec: String?,
    /**
     * 商品规格名字 json 串
     */
    var specJson: String,
    /**
     * 商品id
     */
    var spuId: Long,
    /**
     * 商品名字
     */
    var spuName: String,
    /**
     * 子订单号
     */
    var subOrderSn: String,
    /**
     * 总价
     */
    var totalPrice: Number?,
    /**
     * 单位
     */
    var unit: Int,
    /**
     * 单价
     */
    var unitPrice: Number?,
    /**
     * 优惠金额
     */
    var discountPrice: String?,
    /**
     * 操作人
     */
    var updator: Number?,
    /**
     * 是否支持售后
     */
    var ifSupportAfterSale: Int,
    var sendUnit: Int,
    /**
     * 维权单号
     */
    var refundOrderSn: String?,
    /**
     * 售后保障
     */
    var safeguard: String?,
    /**
     * 商品类型
     */
    var goodsSpuType: Int,
    /**
     * 充值手机号
     */
    var rechargeMobile: String?,
    /**
     * 商品名称
     */
    var skuName: String,
) : Parcelable, IOrderDetailType {

    /**
     * Every instance reports the same type, 2, whatever its field values, so the type never
     * depends on goodsSpuType or any other field.
     */
    override fun getItemType(): Int = 2

}
