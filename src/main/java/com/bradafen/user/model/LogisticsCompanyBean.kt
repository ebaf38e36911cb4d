package com.bradafen.user.model

/** A logistics company a returned parcel can be sent with. */
data class LogisticsCompanyBean(var code: String?, var name: String?)
