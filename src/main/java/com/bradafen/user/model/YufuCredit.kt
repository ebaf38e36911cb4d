package com.bradafen.user.model

import java.io.Serializable

/**
 * @Description  : 愈复信用，信用权益
 */
data class YufuCredit(
    //说明
    var brief: String,
    //权益内容
    var creditRightContentList: List<CreditRightContent>?,
    //图片icon
    var iconUrl: String,
    //标题
    var title: String,
    //权益名称
    var rightTypeName: String
) : Serializable
