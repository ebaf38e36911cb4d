/*
 * Collects optional search filters; every field except sortType is nullable and defaults to null.
 */
package com.bradafen.mall.model.request

/**
 * Because sortType defaults to 1, a request built with no arguments asks for comprehensive
 * ordering while collation stays null.
 */
data class SearchRequest(
    // 搜索的关键字,商品的名字
    var keyWord: String? = null,

    // 商户ID
    var merId: Long? = null,

    // 排序类型。1综合排序，2销量排序
    var sortType: Int = 1,

    // 是否按照升序排序。0降序，1升序
    var collation: Int? = null,

    // 最低价格，实时价格区间
    var minPrice: Number? = null,

    // 最高价格，实时价格区间
    var maxPrice: Number? = null,

    // 品牌id列表
    var brandIdList: List<Long>? = null,

    // 分类ID列表
    var categoryIdList: List<String>? = null,

    // 新增扩展品类名称
    var extendedCategoryName: String? = null

)
