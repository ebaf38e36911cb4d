/*
 * Parcelable section model whose only field is an optional background image string, null by
 * default.
 */
package com.bradafen.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideSection(
    val bgImg: String? = null
) : Parcelable
