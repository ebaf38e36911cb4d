/*
 * Holds a string with its text and background colors, none of which may be null.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Title(
    var bgColor: String,
    var color: String,
    var value: String
): Parcelable, Serializable {
}
