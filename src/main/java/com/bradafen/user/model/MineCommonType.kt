/*
 * Wraps one required Module and reports the fixed item type 5.
 */
package com.bradafen.user.model

import com.bradafen.common.model.Module

data class MineCommonType(
    var module: Module
): IMineType {

    override fun getItemType(): Int {
        return 5
    }
}
