/*
 * Holds one display module's settings, elements and actions in a mutable data class that Android
 * can pass either as a Parcelable or as a Serializable.
 */
package com.bradafen.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The parcel code is generated from these constructor properties, so each field added here must
 * itself be parcelable.
 */
@Parcelize
data class Module(
    var componentId: Int,
    var componentName: String,
    var background: Background?,
    var logoImage: String?,
    var content: Content,
    var displayTitle: String?,
    var displayText: DisplayText?,
    var elements: MutableList<Element>,
    var fixedFirstColumn: Boolean,
    var layout: Layout,
    var position: Int,
    var targetAction: TargetAction,
    var title: Title?,
    var topRightCorner: TopRightCorner?,
    var fixedElements: MutableList<Element>?,
    var logoElement: LogoElement?,
    var magicCubeLayout:Int?,
    var elementId: Long
) : Parcelable, Serializable
