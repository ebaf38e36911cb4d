/*
 * Wraps one Module under item type 7; as a plain class rather than a data class, it compares by
 * reference.
 */
package com.bradafen.user.model

import com.bradafen.common.model.Module

class MineFeedTitle(
    var module: Module
): IMineType{
    override fun getItemType(): Int {
        return 7
    }
}
