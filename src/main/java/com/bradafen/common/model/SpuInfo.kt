/*
 * Carries summary data for one SPU, with its market, sale and discount prices held as strings
 * rather than numbers.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpuInfo(
    var headImageUrl: String,
    var id: Long,// 商品id
    var merId: Long,
    var minMarketPrice: String,// SPU最小市场价格.
    var minSalePrice: String,// SPU最小销售价格.
    var name: String,// SPU名称
    var spuCode: String,
    var minDiscountPrice: String?
) : Parcelable, Serializable
