package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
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
    }
}
