/*
 * Builds endpoint URLs by joining the shared base URL with the user-center or goods service prefix
 * and a fixed path.
 */
package com.bradafen.main.api

import com.bradafen.common.http.Url

/**
 * Api接口地址
 */
object Api {
    /**
     * The prefixes stay private, so callers use only the full endpoint strings below.
     */
    private val UC_API = Url.BASE_URL + "/uc-api"
    private val GOODS_API = Url.BASE_URL + "/goods-api"
    

    // app弹框广告图
    val GET_APP_POPUP_LIST = "$GOODS_API/goods/popup/list"

    //获取最新版本信息
    val GET_APP_UPDATE_INFO = "$UC_API/uc/app-version/detail"

    val GET_APP_POP_AD = "$GOODS_API/goods/popup/current"

    // 获取最新的协议版本信息
    val GET_APP_PROTOCOL_PRIVATE = "$UC_API/protocol/private"

    // 修改最新的协议版本信息
    val UPDATE_PROTOCOL_PRIVATE_VERSION = "$UC_API/uc/member/updateProtocolVersion"

    val GET_FRONT_CONFIG = "$GOODS_API/homepage/get-front-config"

}
