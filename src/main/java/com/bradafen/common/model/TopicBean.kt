/*
 * Data class for a topic's background styling, category and goods-category details, business
 * source codes and publish status; its equality compares all nine properties.
 */
package com.bradafen.common.model

data class TopicBean(
    var backgroundColor: String,
    var backgroundImage: String,
    var businessSource: MutableList<Int>,
    var categoryTitle: String,
    var classifyType: String,
    var goodsCategoryClassifyList: MutableList<GoodsCategoryClassify>?,
    var goodsCategoryIds: String,
    var id: Int,
    var publishStatus: Int
)
