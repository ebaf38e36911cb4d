/*
 * Supplies a tab layout's title and icons by returning the constructor values unchanged.
 */
package com.bradafen.user.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Both icons default to 0 when omitted.
 */
class TabEntity(
    private var title: String,
    private var selectIcon: Int = 0,
    private var unselectIcon: Int = 0
) : CustomTabEntity {

    override fun getTabSelectedIcon() = selectIcon

    override fun getTabTitle() = title

    override fun getTabUnselectedIcon() = unselectIcon
}
