package com.bradafen.common.model

/**
 * @Description: 产品分类列表
 */
data class GoodsCategoryClassify(
    var adImage: String,
    var adOnTop: String,
    var adUrl: String,
    var categoryClassifyName: String,
    var categoryId: String,
    var goodsCategoryId: String,
    var goodsSpuList: List<GoodsSpu>,
    var id: Int,
    var sort: Int,
    var status: Int
)
