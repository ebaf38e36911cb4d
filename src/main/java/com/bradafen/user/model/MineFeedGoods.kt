/*
 * Wraps one required Element and reports the fixed item type 4.
 */
package com.bradafen.user.model

import com.bradafen.common.model.Element

data class MineFeedGoods(
    var element: Element
): IMineType {

    override fun getItemType(): Int {
        return 4
    }
}
