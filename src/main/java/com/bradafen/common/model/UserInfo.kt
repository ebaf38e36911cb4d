/*
 * Holds one user's account record; the generated equals, hashCode and copy cover every constructor
 * property.
 */
package com.bradafen.common.model

/**
 * No property has a default or accepts null, so callers must supply all twenty-one values.
 */
data class UserInfo(
    var avatar: String,
    var channelId: Int,
    var city: String,
    var email: String,
    var gender: Int,
    var id: String,
    var mobile: String,
    var nickname: String,
    var openId: String,
    var password: String,
    var platformId: Int,
    var province: String,
    var sessionId: String,
    var status: Int,
    var unionId: String,
    var username: String,
    var yufuId: String,
    var auditStatus: Int,
    var bindStatus: Int,
    var ifAbsentPayPassword: Boolean,
    var protocolVersion: Int
)
