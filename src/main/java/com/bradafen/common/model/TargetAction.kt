/*
 * Describes an action target as a type code with a string value, a login-required flag and a
 * bingCardFrom code.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetAction(
    var needLogin: Boolean,
    var type: Int,
    var value: String,
    var bingCardFrom: Int
) : Parcelable, Serializable
