/*
 * Bundles four non-null strings and an Int count as one Serializable value, without Parcelable.
 */
package com.bradafen.common.model

import java.io.Serializable

data class ExtraX(
    var scheme: String,
    var goodsImg: String,
    var subOrderSn: String,
    var contactMobile: String,
    var goodsNum: Int
) :Serializable
