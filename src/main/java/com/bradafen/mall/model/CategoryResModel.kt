/*
 * Top-level category whose second-level list and banner list may be null, with isSelect marking
 * whether it is selected.
 */
package com.bradafen.mall.model

data class CategoryResModel(
    var id: String,
    var name: String = "",
    var secondCategoryResList: MutableList<CategorySecondModel>?,
    var bannerResList: MutableList<CategoryBannerModel>?,
    var isSelect: Boolean
)
