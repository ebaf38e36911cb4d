/*
 * Holds one home recommendation record; style and the item list may be null.
 */
package com.bradafen.common.model.item

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling code from the constructor properties.
 */
@Parcelize
data class HomeRecommendBean(
	var id: Long,

	var name: String,

	var type: Int,

	var style: Int?,

	var status: Int,

	var memo: String,

    var recommendContentResList: List<HomeRecommendItemBean>? = null
) : Parcelable ,Serializable
