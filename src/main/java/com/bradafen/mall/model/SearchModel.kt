/*
 * Search result bundle: a goods page plus brand and category lists, each nullable.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.PageBean

data class SearchModel(
    // 列表
    var pageResult: PageBean<GoodsBean>?,
    // 品牌
    var brandList: List<GoodsBrandModel>?,
    // 品类
    var categoryList: List<GoodsCategoryModel>?
) {
}
