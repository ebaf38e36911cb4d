/*
 * Adds the three routes of group "cart" to the given route map: one fragment and two activities.
 * Each route is keyed by its path string. Only the order confirmation screen lists a parameter.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.cart.CartActivity
import com.bradafen.cart.OrderConfirmActivity
import com.bradafen.cart.fragment.CartFragment

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$cart` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        // The key keeps a capital C while the stored path is lower-case; string keys compare
        // case-sensitively, so a lookup with "/cart/cart" would not find this entry.
        atlas["/cart/Cart"] = RouteMeta.build(RouteType.FRAGMENT, CartFragment::class.java, "/cart/cart", "cart", null, -1, Int.MIN_VALUE)
        atlas["/cart/cartActivity"] = RouteMeta.build(RouteType.ACTIVITY, CartActivity::class.java, "/cart/cartactivity", "cart", null, -1, Int.MIN_VALUE)
        // The number paired with "orderConfirmBean" is the type code the route meta keeps for that
        // extra.
        atlas["/cart/confirmOrder"] = RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity::class.java, "/cart/confirmorder", "cart", mutableMapOf("orderConfirmBean" to 9), -1, Int.MIN_VALUE)
    }
}
