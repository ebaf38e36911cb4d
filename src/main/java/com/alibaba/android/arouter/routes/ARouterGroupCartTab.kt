package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.cart.fragment.CartFragment

/** The cart group's routes that are in the build: the cart tab. */
class `ARouter$$Group$$cart` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return
        atlas["/cart/Cart"] = RouteMeta.build(RouteType.FRAGMENT, CartFragment::class.java, "/cart/cart", "cart", null, -1, Int.MIN_VALUE)
    }
}
