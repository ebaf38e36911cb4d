/*
 * Holds three nullable image strings that can be passed between Android components as Parcelable
 * or Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogoElement(var logoImage:String?,var sloganImage:String?,var messageIcon:String?): Parcelable, Serializable
