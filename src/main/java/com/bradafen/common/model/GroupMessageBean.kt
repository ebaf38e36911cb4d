package com.bradafen.common.model

/**
 * The user's messages grouped by category, as the message centre lists them.
 */
data class GroupMessageBean(
    var categoryMessages: MutableList<CategoryMessage>?
)
