/*
 * Holds one goods record as flat, mutable, non-null properties, with prices, tax ratio and
 * integral amounts kept as strings and status flags as Int codes.
 */
package com.bradafen.common.model

/**
 * Equality and hashCode cover every property, so changing a var after storing an instance in a
 * hash-based collection can make it unfindable.
 */
data class GoodsSpu(
    var auditStatus: Int,
    var brandId: Int,
    var categoryId: String,
    var deleteStatus: Int,
    var expressType: Int,
    var headImageUrl: String,
    var id: Int,
    var ifHasStock: Int,
    var ifInstalments: Int,
    var ifOverseasTao: Int,
    var ifSuperimposed: Int,
    var keyword: String,
    var merId: Int,
    var merType: Int,
    var minMarketPrice:  String,
    var minSaleIntegral: String,
    var minSalePrice: String,
    var monthSaleBaseCount: Int,
    var name: String,
    var newStatus: Int,
    var payType: List<Int>,
    var publishStatus: Int,
    var recommandStatus: Int,
    var sort: Int,
    var spuCode: String,
    var taxCategoryCode: String,
    var taxRatio: String,
    var title: String,
    var type: Int

)
