/*
 * Groups component and element ids, type and required text with optional image, product info,
 * action and tips, passable as Parcelable or Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Element(
    var componentId: Int,
    var componentName: String,
    var image: String?,
    var spuInfo: SpuInfo?,
    var targetAction: TargetAction?,
    var text: Text,
    var tips: Tips?,
    var type: Int,
    var elementId: Int
) :Parcelable,Serializable
