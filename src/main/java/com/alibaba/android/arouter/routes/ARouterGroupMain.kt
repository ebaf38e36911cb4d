/*
 * Registers the main and splash activity routes under group "main" in the given map.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.main.activity.MainActivity
import com.bradafen.main.activity.SplashActivity

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        // Only MainActivity declares a parameter, mainTab, with code 8. Its key "/main/Main" keeps
        // the capital M that the stored path drops.
        atlas["/main/Main"] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/main", "main", mutableMapOf("mainTab" to 8), -1, Int.MIN_VALUE)
        atlas["/main/splash"] = RouteMeta.build(RouteType.ACTIVITY, SplashActivity::class.java, "/main/splash", "main", null, -1, Int.MIN_VALUE)
    }
}
