package com.bradafen.user.model

import java.io.Serializable

/**
 * @Description 信用卡特权详细介绍
 */
data class CreditRightContent(
        var contentDetail: String, /*信用卡卡面详细介绍*/
        var contentItemList: MutableList<ContentItem>?, /*信用卡卡面子项说明*/
        var contentTitle: String /*信用卡卡面标题*/
): Serializable
