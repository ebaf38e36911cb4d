package com.bradafen.payment.model.entity

/**
 * 手机号归属地: province, city and carrier of a mobile number.
 */
data class MobileRegionBean(
    var mobile: String,
    var province: String?,
    var city: String?,
    var operator: String?
)
