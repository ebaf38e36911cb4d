/*
 * Immutable merchant detail record; only the mobile number and photo list may be null.
 */
package com.bradafen.common.model

data class MerchantDetailBean(
        val id : Long,
        val contactMobile : String?,//手机号码
        val name: String,//店铺名称
        val certImgList: List<String>?,//店铺照片地址
        val type: Int,
        val startTime : Long,
)
