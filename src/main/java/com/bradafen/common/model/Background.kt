package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/** A home module's background: an image, or else a colour such as "#FFFFFF". */
@Parcelize
data class Background(
    var image: String?,
    var color: String?
) : Parcelable, Serializable
