/*
 * Describes one component by its elements, image, target action and integer type.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and Serializable is also declared.
 */
@Parcelize
data class Content(var componentId: Int,
                   var componentName: String,
                   var elements: List<Element> ,
                   var image:String,
                   var targetAction: TargetAction,var type:Int ):Parcelable, Serializable
