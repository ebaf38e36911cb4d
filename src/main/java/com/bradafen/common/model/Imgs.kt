package com.bradafen.common.model

import java.io.Serializable

/** An image of a sku. */
data class Imgs(
    var url: String?
) : Serializable
