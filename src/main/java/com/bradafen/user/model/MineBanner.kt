/*
 * Carries two optional modules, both null until set, and reports the fixed item type 1.
 */
package com.bradafen.user.model

import com.bradafen.common.model.Module

class MineBanner: IMineType {

    var bannerModule : Module? = null

    var functionModule: Module? = null

    override fun getItemType(): Int {
        return 1
    }
}
