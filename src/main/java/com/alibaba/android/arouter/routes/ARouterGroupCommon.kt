/*
 * Registers two activity routes of group "common", WebProtocolActivity and WebActivity, in the
 * given map; neither lists parameters, so both pass null for the parameter map.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.common.webview.WebActivity
import com.bradafen.common.webview.WebProtocolActivity

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$common` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // With a null map there is nowhere to register, so it returns at once.
        atlas?: return

        atlas["/common/protocol"] = RouteMeta.build(RouteType.ACTIVITY, WebProtocolActivity::class.java, "/common/protocol", "common", null, -1, Int.MIN_VALUE)
        atlas["/common/web"] = RouteMeta.build(RouteType.ACTIVITY, WebActivity::class.java, "/common/web", "common", null, -1, Int.MIN_VALUE)
    }
}
