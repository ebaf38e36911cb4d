/*
 * Registers one provider route, "/block_chain/action", in the map handed to loadInto, so that path
 * resolves to BlockActionJumpUtils under group "block_chain".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.blockchain.utils.BlockActionJumpUtils

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$block_chain` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map leaves nothing to fill, so the call returns without registering anything.
        atlas?: return

        atlas["/block_chain/action"] = RouteMeta.build(RouteType.PROVIDER, BlockActionJumpUtils::class.java, "/block_chain/action", "block_chain", null, -1, Int.MIN_VALUE)
    }
}
