/*
 * Registers the routes of group "home" in the map passed to loadInto: one fragment route for
 * HomeRecommendFragment and three activity routes. Only the preview route lists parameters.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.home.activity.HomePreviewActivity
import com.bradafen.home.activity.MessageListActivity
import com.bradafen.home.activity.ScanActivity
import com.bradafen.home.fragment.HomeRecommendFragment

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$home` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        // Key "/home/Home" differs in case from the stored path "/home/home"; a lookup must match
        // the key's spelling exactly.
        atlas["/home/Home"] = RouteMeta.build(RouteType.FRAGMENT, HomeRecommendFragment::class.java, "/home/home", "home", null, -1, Int.MIN_VALUE)
        atlas["/home/message_list"] = RouteMeta.build(RouteType.ACTIVITY, MessageListActivity::class.java, "/home/message_list", "home", null, -1, Int.MIN_VALUE)
        // popId and previewId both carry type code 3, so both extras are declared with the same
        // type.
        atlas["/home/preview"] = RouteMeta.build(RouteType.ACTIVITY, HomePreviewActivity::class.java, "/home/preview", "home", mutableMapOf("popId" to 3, "previewId" to 3), -1, Int.MIN_VALUE)
        atlas["/home/scan"] = RouteMeta.build(RouteType.ACTIVITY, ScanActivity::class.java, "/home/scan", "home", null, -1, Int.MIN_VALUE)
    }
}
