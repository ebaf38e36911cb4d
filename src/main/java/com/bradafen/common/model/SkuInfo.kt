/*
 * Holds one SKU's id, title, daily and total prices, and an optional type.
 */
package com.bradafen.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class SkuInfo(
    val dailyPrice: String,
    val skuId: String,
    val title: String,
    val totalPrice: String,
    val type: Int?
) : Parcelable
