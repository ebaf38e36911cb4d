/*
 * Image record with a Long id and spuId, a url string, and several fields left untyped as Any.
 */
package com.bradafen.common.model

data class ImgsRes(
    var creater: Any,
    var id: Long,
    var ifViedo: Int,
    var skuId: Any,
    var snapshotImages: Any,
    var spuId: Long,
    var updator: Any,
    var url: String
)
