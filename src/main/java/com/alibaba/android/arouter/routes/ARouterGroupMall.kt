/*
 * Registers a single fragment route, "/mall/Category", for MallCategoryFragment under group
 * "mall", with no parameters.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.mall.fragment.MallCategoryFragment

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$mall` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // When the map is null nothing is added.
        atlas?: return

        atlas["/mall/Category"] = RouteMeta.build(RouteType.FRAGMENT, MallCategoryFragment::class.java, "/mall/category", "mall", null, -1, Int.MIN_VALUE)
    }
}
