/*
 * Integer codes 1 to 9 name the kinds of goods detail rows an implementer reports.
 */
package com.bradafen.mall.model

interface IGoodsDetailType{
    /**
     * Returns one of the companion codes; each kind has its own value.
     */
    fun getItemType(): Int
    companion object{
        const val ITEM_TYPE_GOODS_BANNER = 1//商品图片轮播
        const val ITEM_TYPE_GOODS_INFO = 2//商品详情
        const val ITEM_TYPE_GOODS_EVALUATE = 3//发表评价、晒单
        const val ITEM_TYPE_GOODS_SHOP = 4//店铺信息
        const val ITEM_TYPE_GOODS_IMG_TITLE = 5//图文详情（标题）
        const val ITEM_TYPE_GOODS_IMG = 6//图文详情（图片）
        const val ITEM_TYPE_GOODS_RECOMMEND_TITLE = 7//看了又看（标题）
        const val ITEM_TYPE_GOODS_RECOMMEND = 8//看了又看（列表）
        const val ITEM_TYPE_GOODS_TOPIC = 9
    }
}
