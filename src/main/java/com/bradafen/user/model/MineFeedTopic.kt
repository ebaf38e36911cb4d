/*
 * Wraps one required Element and reports the fixed item type 3.
 */
package com.bradafen.user.model

import com.bradafen.common.model.Element

data class MineFeedTopic (
    var element: Element
):IMineType{
    override fun getItemType(): Int {
        return 3
    }
}
