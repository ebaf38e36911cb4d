/*
 * Fills the given route map with the ten activity routes of group "goods". Each entry pairs a path
 * key with an activity class. Where the screen takes arguments, it also gives a map from parameter
 * name to a numeric type code. Writing through the map's set operator means loading the group
 * again replaces entries with equal keys instead of adding duplicates.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bradafen.mall.activity.CardExchangeListActivity
import com.bradafen.mall.activity.CategoryListActivity
import com.bradafen.mall.activity.DetailActivity
import com.bradafen.mall.activity.MallTopicActivity
import com.bradafen.mall.activity.McdonaldListActivity
import com.bradafen.mall.activity.PictureViewActivity
import com.bradafen.mall.activity.SearchActivity
import com.bradafen.mall.activity.ShopActivity
import com.bradafen.mall.activity.ShopDetailActivity
import com.bradafen.mall.activity.ShopSearchActivity

/**
 *
 * ARouter路由跳转模块
 */
class `ARouter$$Group$$goods` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?: return

        atlas["/goods/card_exchange"] = RouteMeta.build(RouteType.ACTIVITY, CardExchangeListActivity::class.java, "/goods/card_exchange", "goods", null, -1, Int.MIN_VALUE)
        // The key "/goods/categoryList" keeps its capital L, but the stored path is lower-cased.
        // searchParam has code 8 here and in "/goods/search", so both screens declare it with the
        // same type.
        atlas["/goods/categoryList"] = RouteMeta.build(RouteType.ACTIVITY, CategoryListActivity::class.java, "/goods/categorylist", "goods", mutableMapOf("searchParam" to 8), -1, Int.MIN_VALUE)
        // mSpuId and mAddFrom carry different codes, 4 and 8, so the two extras are declared with
        // different types.
        atlas["/goods/detail"] = RouteMeta.build(RouteType.ACTIVITY, DetailActivity::class.java, "/goods/detail", "goods", mutableMapOf("mSpuId" to 4, "mAddFrom" to 8), -1, Int.MIN_VALUE)
        atlas["/goods/mc"] = RouteMeta.build(RouteType.ACTIVITY, McdonaldListActivity::class.java, "/goods/mc", "goods", null, -1, Int.MIN_VALUE)
        // images is the only parameter in this group with code 11.
        atlas["/goods/picture_view"] = RouteMeta.build(RouteType.ACTIVITY, PictureViewActivity::class.java, "/goods/picture_view", "goods", mutableMapOf("images" to 11), -1, Int.MIN_VALUE)
        atlas["/goods/search"] = RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/goods/search", "goods", mutableMapOf("searchParam" to 8, "mDefaultWord" to 8), -1, Int.MIN_VALUE)
        // merchantId has code 4 here, as in "/goods/shop_details", so the two shop screens declare
        // it alike; merchantImg and memberName share code 8.
        atlas["/goods/shop"] = RouteMeta.build(RouteType.ACTIVITY, ShopActivity::class.java, "/goods/shop", "goods", mutableMapOf("merchantImg" to 8, "merchantId" to 4, "memberName" to 8), -1, Int.MIN_VALUE)
        // "/goods/shopSearch" and "/goods/search" are separate keys, and this one is stored with
        // the lower-cased path "/goods/shopsearch".
        atlas["/goods/shopSearch"] = RouteMeta.build(RouteType.ACTIVITY, ShopSearchActivity::class.java, "/goods/shopsearch", "goods", null, -1, Int.MIN_VALUE)
        atlas["/goods/shop_details"] = RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity::class.java, "/goods/shop_details", "goods", mutableMapOf("merchantId" to 4), -1, Int.MIN_VALUE)
        atlas["/goods/topic"] = RouteMeta.build(RouteType.ACTIVITY, MallTopicActivity::class.java, "/goods/topic", "goods", mutableMapOf("categoryId" to 8), -1, Int.MIN_VALUE)
    }
}
