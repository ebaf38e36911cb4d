package com.bradafen.home.model.request

/**
 * Sent nested under "req" beside "page": the category whose messages are listed.
 */
data class MessagePageReq(
    var categoryType: Int
)
