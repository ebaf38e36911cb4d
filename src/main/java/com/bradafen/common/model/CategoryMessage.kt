package com.bradafen.common.model

/**
 * One message category in the message centre: its name and icon, the newest message's title and
 * time (epoch milliseconds), and how many of its messages are unread.
 */
data class CategoryMessage(
    var categoryType: Int,
    var categoryName: String?,
    var categoryImage: String?,
    var recentNewsTitle: String?,
    var recentNewsTime: Long,
    var unreadNums: Int?
)
