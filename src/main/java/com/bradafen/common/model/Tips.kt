/*
 * Holds a required string value with an optional text color and an optional background color.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tips(
    var bgColor: String?,
    var color: String?,
    var value: String
): Parcelable, Serializable {
}
