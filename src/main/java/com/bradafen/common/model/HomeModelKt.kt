/*
 * Maps a numeric value to the matching ActionType's description, returning an empty string when
 * nothing matches.
 */
@file:JvmName("HomeModelKt")

package com.bradafen.common.model

fun getActionNameByType(value: Int): String {

    // The scan returns on the first match, so duplicate values resolve to the earliest declared
    // entry.
    ActionType.values().forEach {
        if (it.value == value) {
            return it.des
        }
    }
    return ""

}
