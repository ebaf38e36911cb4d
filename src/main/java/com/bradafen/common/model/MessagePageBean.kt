package com.bradafen.common.model

/**
 * One page of a category's messages; isMore is 1 while later pages exist.
 */
data class MessagePageBean(
    var currentPage: Int,
    var isMore: Int,
    var totalNum: Int,
    var items: MutableList<MessagePageItem>?
)
