package com.bradafen.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; only the start/end times and goodsContents may be
 * null.
 */
@Parcelize
data class CardVoucherModel(
    var couponCode: String,//购买码
    var couponEndTime: String?, //结束时间
    var couponId: String,
    var couponNumber: String,//订单号
    var couponStarTime: String?,//开始时间
    var goodsId: Long,
    var goodsImg: String,
    var goodsInfo: String,
    var goodsTitle: String,
    var invalidStatus: Boolean,//是否失效true 是 false否
    var useStatus: Boolean,//是否使用 true 是 false否
    var useTime: String,
    var goodsContents: String?,
) : Parcelable
