package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * ARouter's root index: the route group of each group name. ARouter finds this class by its
 * package and name prefix, and loads a group's routes when a path of that group is first built.
 */
class `ARouter$$Root$$app` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["main"] = `ARouter$$Group$$main`::class.java
        routes["home"] = `ARouter$$Group$$home`::class.java
        routes["cart"] = `ARouter$$Group$$cart`::class.java
        routes["user"] = `ARouter$$Group$$user`::class.java
        routes["mall"] = `ARouter$$Group$$mall`::class.java
        routes["common"] = `ARouter$$Group$$common`::class.java
        routes["block_chain"] = `ARouter$$Group$$block_chain`::class.java
        routes["pay"] = `ARouter$$Group$$pay`::class.java
        routes["goods"] = `ARouter$$Group$$goods`::class.java
    }
}
