/*
 * Pairs a nullable background image with a required SkuInfo, using a generated Parcelable
 * implementation.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipSaleInfo(
    val backgroundImage: String?,
    val skuInfo: SkuInfo
) : Parcelable, Serializable
