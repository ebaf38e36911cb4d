/*
 * Adds the four payment activity routes of group "pay" to the given map. payAll and paySuccess
 * both declare orderNo with code 8, so both screens read it as the same type.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.payment.activity.PaymentAddBankActivity
import com.bradafen.payment.activity.PaymentPayTypeActivity
import com.bradafen.payment.activity.PaymentPhoneRechargeActivity
import com.bradafen.payment.activity.PaymentSuccessActivity

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$pay` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        // Here key and stored path are identical. In the three entries below, the camel-case keys
        // are kept, but their stored paths are lower-cased.
        atlas["/pay/addbank"] = RouteMeta.build(RouteType.ACTIVITY, PaymentAddBankActivity::class.java, "/pay/addbank", "pay", null, -1, Int.MIN_VALUE)
        atlas["/pay/payAll"] = RouteMeta.build(RouteType.ACTIVITY, PaymentPayTypeActivity::class.java, "/pay/payall", "pay", mutableMapOf("orderNo" to 8), -1, Int.MIN_VALUE)
        // isSuccess has code 0 while orderNo has 8, so the two extras on this screen are declared
        // with different types.
        atlas["/pay/paySuccess"] = RouteMeta.build(RouteType.ACTIVITY, PaymentSuccessActivity::class.java, "/pay/paysuccess", "pay", mutableMapOf("orderNo" to 8, "isSuccess" to 0), -1, Int.MIN_VALUE)
        atlas["/pay/phoneRecharge"] = RouteMeta.build(RouteType.ACTIVITY, PaymentPhoneRechargeActivity::class.java, "/pay/phonerecharge", "pay", null, -1, Int.MIN_VALUE)
    }
}
