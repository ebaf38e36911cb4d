/*
 * Mutable data holder that ties one spec value to its SKU, SPU and spec IDs.
 */
package com.bradafen.common.model

import java.io.Serializable

data class Spec(
    var id: Long,
    var name: String,
    var skuId: Long,
    var specColleId: Long,
    var specId: Long,
    var spuId: Long,
    var type: Int,
    var value: String
) : Serializable
