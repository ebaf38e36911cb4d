package com.bradafen.common.model.item

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** One entry of a recommend list (a banner or a menu item): its image, title and the link it opens. */
@Parcelize
data class HomeRecommendItemBean(
    var icon: String?,
    var title: String?,
    var url: String?
) : Parcelable, Serializable
