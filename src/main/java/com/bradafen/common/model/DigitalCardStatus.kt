package com.bradafen.common.model

/**
 * 单用途卡（e卡）状态: cardStatus of a SingleCardBean. The first four are also the list tabs'
 * types (未绑定, 可使用, 不可用, 已转赠), which ask the server for cards of that status.
 */
enum class DigitalCardStatus(val code: Int, val value: String) {
    UNBIND(0, "未绑定"),
    USABLE(1, "可使用"),
    UNUSABLE(2, "不可用"),
    HAS_GIVE(3, "已转赠"),
    GIVING(4, "赠送中"),
    RECEIVING(5, "待接收")
}

/** 单用途卡与账号的绑定状态: cardBindStatus of a SingleCardBean. */
enum class CardBindStatus(val code: Int, val value: String) {
    BINDING(1, "已绑定"),
    UNBINDING(2, "已解绑")
}

/** 预订商品的抢购状态: the marketing activity's status, of which only panic buying can be bought. */
enum class BookStatus(val value: Int) {
    STATUS_NOT_STARTED(0),
    STATUS_PANIC_BUY(1),
    STATUS_ENDED(2)
}
