/*
 * Carries category ids for a list request; only goodsCategoryId defaults to an empty string rather
 * than null.
 */
package com.bradafen.mall.model.request

data class CategoryListRequest(

    // 最外层分类id
    var categoryId: String? = null,

    // 上一个列表传过来的分类id
    var classifyType: String? = null,

    // 当前列表的分类id
    var goodsCategoryId: String? = ""
)
