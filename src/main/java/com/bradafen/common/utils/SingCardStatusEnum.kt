package com.bradafen.common.utils

/** States of a single-purpose card as the server codes them, with the text shown for each. */
enum class SingCardStatusEnum(val codeStatus: String, val value: String) {
    SING_CARD_ACTIVE("1", "卡可用"),
    SING_CARD_BOUND("2", "卡已被绑定")
}

/** The state whose code is [code], or null for an unknown code. */
fun getSingCardStatusByCode(code: String?): SingCardStatusEnum? =
    SingCardStatusEnum.values().firstOrNull { it.codeStatus == code }
