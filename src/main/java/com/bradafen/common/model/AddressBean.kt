package com.bradafen.common.model

import java.io.Serializable

/**
 * A member's delivery address. The four names are the province/city/district/street levels;
 * ifDefault is 1 for the default address. isChecked is the choice made in a picker, not sent by the
 * server.
 */
data class AddressBean(
    var id: Long? = null,
    var contacts: String? = null,
    var contactMobile: String? = null,
    var firstName: String? = null,
    var secondName: String? = null,
    var thirdName: String? = null,
    var fourthName: String? = null,
    var detail: String? = null,
    var label: String? = null,
    var ifDefault: Int = 0,
    var isChecked: Boolean? = false
) : Serializable
