package com.bradafen.home.model

/**
 * 首页组件类型
 */
interface IHomeRecommendType {
    companion object {
        /**
         * These numbers alone tell item kinds apart, so each must stay unique; 4 to 7 are unused.
         */
        const val ITEM_TYPE_BANNER = 1//轮播图
        const val ITEM_TYPE_MENU = 2//菜单
        const val ITEM_TYPE_MAGIC_CUBE = 3
        const val ITEM_TYPE_TOP_COMPONENT = 8//顶部组件

        const val ITEM_TYPE_RECOMMEND_COUPON = 9//首页优惠券  多张
        const val ITEM_TYPE_RECOMMEND_SECKILL = 10//首页秒杀 多条
        const val ITEM_TYPE_RECOMMEND_BRAND = 11//首页品牌优选
        const val ITEM_TYPE_RECOMMEND_TITLE = 12//首页活动标题
        const val ITEM_TYPE_RECOMMEND_GOODS = 13//首页活动商品
        const val ITEM_TYPE_PATCH_AREA_GOODS = 14//补丁位商品

        const val ITEM_TYPE_RECOMMEND_TOPIC = 15//推荐品牌专题

        const val ITEM_BRAND_MERCHANT = 16//品牌商家
        const val ITEM_SPECIAL_MERCHANT = 17//特殊商家
        const val ITEM_MERCHANT_TITLE = 18//商家标题
        const val ITEM_MERCHANT = 19//商家左右滑动
    }

    /**
     * Each shown implementation returns one fixed constant above, never based on its data.
     */
    val itemType: Int
}
