/*
 * Supplies the flyco tab layout with a tab title and its selected and unselected icons.
 */
package com.bradafen.mall.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Icons default to 0 when omitted.
 */
class TabEntity(
    private var title: String,
    private var selectIcon: Int = 0,
    private var unselectIcon: Int = 0
) : CustomTabEntity {

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unselectIcon
    }
}
