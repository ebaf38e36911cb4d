package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.bradafen.blockchain.utils.BlockActionJumpUtils

/**
 * ARouter's provider index: the route of each service interface, which navigation(Class) looks up by
 * the interface's name.
 */
class `ARouter$$Providers$$app` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.bradafen.common.utils.BlockChainActionJumpUtils"] = RouteMeta.build(RouteType.PROVIDER, BlockActionJumpUtils::class.java, "/block_chain/action", "block_chain", null, -1, Int.MIN_VALUE)
    }
}
