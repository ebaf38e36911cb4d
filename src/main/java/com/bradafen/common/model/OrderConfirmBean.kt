/*
 * Carries the inputs for placing an order, such as the SKU list, the delivery address and the
 * recharge phone, as a Serializable object.
 */
package com.bradafen.common.model

import java.io.Serializable

class OrderConfirmBean(
    var orderType: Int,
    var goodsSpuType: Int, //SPU类型
    var orderSkuBOList: ArrayList<OrderSkuBO>? = null,
    var addressBean: AddressBean?, //收货地址,必传
    var rechargePhone: String? = "", //话费充值手机号
    var ifOverseasTao: Boolean = false //是否翻墙类商品
) : Serializable {

    companion object {
        const val ORDER_CART_BUY = 0 // 购物车结算下单

        const val ORDER_BUY_NOW = 1  // 商品立即下单

        /**
         * Deserialization compares this fixed ID, so changing it makes previously serialized
         * instances unreadable.
         */
        private const val serialVersionUID: Long = 4
    }

}
