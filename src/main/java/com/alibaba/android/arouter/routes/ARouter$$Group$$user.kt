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

        atlas["/user/User"] = RouteMeta.build(RouteType.FRAGMENT, MineFragment::class.java, "/user/user", "user", null, -1, Int.MIN_VALUE)
        atlas["/user/userinfo"] = RouteMeta.build(RouteType.PROVIDER, UserServiceProvider::class.java, "/user/userinfo", "user", null, -1, Int.MIN_VALUE)
    }
}
