package com.bradafen.common.model

/** The benefit guide shown to a member: a title and its text. */
data class BenefitGuideBean(
    var title: String?,
    var content: String?
)
