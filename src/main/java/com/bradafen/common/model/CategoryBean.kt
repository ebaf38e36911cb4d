/*
 * Carries one category as an immutable id, name and integer type.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBean(val categoryId: String,val name: String,val type: Int):Parcelable, Serializable
