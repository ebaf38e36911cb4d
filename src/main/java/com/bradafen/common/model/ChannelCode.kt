package com.bradafen.common.model

/**
 * des:
 * 1027-yufu
 * 1023-oppo
 * 1021-vivo
 * 1022-huawei
 * 1019-xiaomi
 * 1020-yyb
 **/
enum class ChannelCode(val Id: String,val code: String) {
    /**
     * Each constant pairs a numeric channel Id with its lowercase code.
     */
    YUFU("1027","yufu"),
    OPPO("1023","oppo"),
    VIVO("1021","vivo"),
    HUAWEI("1022","huawei"),
    XIAOMI("1019","xiaomi"),
    YYB("1020","yyb")

}
