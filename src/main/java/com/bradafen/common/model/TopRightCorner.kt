/*
 * Describes a component by a required id and name, plus a nullable image, type, TargetAction and
 * styled Text.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopRightCorner(
    var componentId: Int,
    var componentName: String,
    var image: String?,
    var targetAction: TargetAction?,
    var type: Int?,
    var text: Text?
): Parcelable, Serializable {
}
