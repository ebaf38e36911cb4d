package com.bradafen.common.model

import java.io.Serializable

/** One spec of a cart sku, e.g. name "颜色" with value "红色". */
data class SkuSpec(
    var name: String?,
    var value: String?
) : Serializable
