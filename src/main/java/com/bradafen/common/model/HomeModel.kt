/*
 * Wraps a mutable list of modules, implementing both Parcelable and Serializable so either
 * mechanism can carry it.
 */
package com.bradafen.common.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeModel(
    var modules: MutableList<Module>
) : Parcelable,Serializable
