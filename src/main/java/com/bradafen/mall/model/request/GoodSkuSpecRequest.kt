/*
 * Mutable holder for one spec entry: two ids, a type code, a name and a value.
 */
package com.bradafen.mall.model.request

class GoodSkuSpecRequest {
    var id: Long = 0
    var specId: Long = 0
    var type: Int = 0
    var name: String = ""
    var value: String = ""
}
