/*
 * Pairs an optional text value with an optional position, both Parcelable and Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayText(
    var value: String?,
    var position: Int?
) :Parcelable,Serializable
