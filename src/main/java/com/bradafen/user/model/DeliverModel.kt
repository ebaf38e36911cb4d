package com.bradafen.user.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A parcel's tracking: the carrier's name, the waybill number and the nodes of its way. */
@Parcelize
data class DeliverModel(
    var textName: String?,
    var mailNo: String?,
    var deliverNodeResList: List<DeliverItem>?,
    var logo: String? = null
) : Parcelable
