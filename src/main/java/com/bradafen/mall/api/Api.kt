package com.bradafen.mall.api

import com.bradafen.common.http.Url

/**
 * The mall's category and search endpoints, built once from Url.BASE_URL when Api is first used.
 */
object Api {

    private val GOODS = Url.BASE_URL + "/goods-api/goods"
    private val SEARCH = Url.BASE_URL + "/goods-api/search"

    val HOME_GET_CATEGORY = "${GOODS}/show-category/all"
    val HOME_GET_GOODS_BY_CATEGORY = "${GOODS}/spu/page-by-condition"

    val MALL_CATEGORY = "${GOODS}/mall-category/first"
    val MALL_CATEGORY_BY_ID = "${GOODS}/mall-category/first/{firstId}"

    val MALL_DEFAULT_KEY_WORD = "${SEARCH}/default-word"
    val MALL_HOT_KEY_WORD = "${SEARCH}/hot-word"
    val MALL_SEARCH_SUGGEST_WORDS = "${SEARCH}/suggest-word"
    val MALL_SEARCH_FILTER = "${SEARCH}/filter"
    val MALL_GOODS_SEARCH = "${SEARCH}/spu"
    val MALL_MERCHANT_GOODS_SEARCH = "${SEARCH}/merchant-spu"
}
