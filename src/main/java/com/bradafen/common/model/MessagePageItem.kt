package com.bradafen.common.model

/**
 * One message of a category; content may hold HTML tags, createTime is epoch milliseconds.
 */
data class MessagePageItem(
    var id: Long,
    var categoryType: Int,
    var title: String?,
    var content: String,
    var createTime: Long
)
