/*
 * Holds optional categoryId and merType filters, both null by default, for the category goods
 * request.
 */
package com.bradafen.home.model.request

data class CategoryListRequest(
    // id
    var categoryId: String? = null,
    var merType: Int? = null,

)
