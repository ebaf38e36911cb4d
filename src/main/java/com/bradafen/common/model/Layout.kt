/*
 * Grid dimensions as column and row counts, implementing both Parcelable and Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Layout(
    var columns: Int,
    var rows: Int
) : Parcelable,Serializable
