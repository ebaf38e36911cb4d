/*
 * Holds a required string value that may carry a text color, a background color and a background
 * image.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Text(
    var bgColor: String?,
    var bgImage: String?,
    var color: String?,
    var value: String
): Parcelable, Serializable {
}
