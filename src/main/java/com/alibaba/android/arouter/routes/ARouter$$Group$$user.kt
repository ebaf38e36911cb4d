package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.user.activity.AddAddressActivity
import com.bradafen.user.activity.AddressListActivity
import com.bradafen.user.activity.MainOrderDetailActivity
import com.bradafen.user.activity.OrderActivity
import com.bradafen.user.activity.OrderDeliverActivity
import com.bradafen.user.activity.OrderDeliverGroupActivity
import com.bradafen.user.activity.RefundDetailActivity
import com.bradafen.user.activity.SubOrderDetailActivity
import com.bradafen.user.arouterprovider.UserServiceProvider
import com.bradafen.user.fragment.MineFragment

/**
 *
 * ARouter路由跳转模块：the user group's routes, from the @Route paths of the user package's classes.
 */
class `ARouter$$Group$$user` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        atlas["/user/single_card"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.SingleCardActivity::class.java, "/user/single_card", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/add_single_card"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.AddSingleCardActivity::class.java, "/user/add_single_card", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/quick_add_single_card"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.QuickAddSingleCardActivity::class.java, "/user/quick_add_single_card", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/integral"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.IntegralDetailActivity::class.java, "/user/integral", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/openMember"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.OpenEquityMemberActivity::class.java, "/user/openmember", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/customer_service"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.MallCustomerServiceActivity::class.java, "/user/customer_service", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/auth_name"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.setting.AuthenticationActivity::class.java, "/user/auth_name", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/UpdatePayPassword"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.setting.UpdatePayPasswordActivity::class.java, "/user/updatepaypassword", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/SetOrFindPayPassword"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.setting.UserFindPayPasswordActivity::class.java, "/user/setorfindpaypassword", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/User"] = RouteMeta.build(RouteType.FRAGMENT, MineFragment::class.java, "/user/user", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/userinfo"] = RouteMeta.build(RouteType.PROVIDER, UserServiceProvider::class.java, "/user/userinfo", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/MyOrder"] = RouteMeta.build(RouteType.ACTIVITY, OrderActivity::class.java, "/user/myorder", "user", mutableMapOf("orderStatus" to 3), -1, Int.MIN_VALUE)
        atlas["/user/main_order"] = RouteMeta.build(RouteType.ACTIVITY, MainOrderDetailActivity::class.java, "/user/main_order", "user", mutableMapOf("mainOrderSn" to 8), -1, Int.MIN_VALUE)
        atlas["/user/sub_order_detail"] = RouteMeta.build(RouteType.ACTIVITY, SubOrderDetailActivity::class.java, "/user/sub_order_detail", "user", mutableMapOf("subOrderSn" to 8), -1, Int.MIN_VALUE)
        atlas["/user/order_deliver"] = RouteMeta.build(RouteType.ACTIVITY, OrderDeliverActivity::class.java, "/user/order_deliver", "user", mutableMapOf("orderSn" to 8), -1, Int.MIN_VALUE)
        atlas["/user/order_deliver_group"] = RouteMeta.build(RouteType.ACTIVITY, OrderDeliverGroupActivity::class.java, "/user/order_deliver_group", "user", mutableMapOf("orderSn" to 8), -1, Int.MIN_VALUE)
        atlas["/user/refund_detail"] = RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity::class.java, "/user/refund_detail", "user", mutableMapOf("refundSn" to 8), -1, Int.MIN_VALUE)
        atlas["/user/refund_list"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.RefundListActivity::class.java, "/user/refund_list", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/macdlan_list"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.CardBagListActivity::class.java, "/user/macdlan_list", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/AddressManager"] = RouteMeta.build(RouteType.ACTIVITY, AddressListActivity::class.java, "/user/addressmanager", "user", mutableMapOf("type" to 3), -1, Int.MIN_VALUE)
        atlas["/user/Login"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.LoginActivity::class.java, "/user/login", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/auth_real_name"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.AuthRealNameActivity::class.java, "/user/auth_real_name", "user", mutableMapOf("isCertSuccess" to 0), -1, Int.MIN_VALUE)
        atlas["/user/credit_card"] = RouteMeta.build(RouteType.ACTIVITY, com.bradafen.user.activity.FuCreditCardActivity::class.java, "/user/credit_card", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/addAddress"] = RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity::class.java, "/user/addaddress", "user", null, -1, Int.MIN_VALUE)
    }
}
