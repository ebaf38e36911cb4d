/*
 * Holds an application URL together with an order number as one mutable data value.
 */
package com.bradafen.user.model

data class ApplyCardBean(
    var applyUrl: String,
    var orderNo: String
)
