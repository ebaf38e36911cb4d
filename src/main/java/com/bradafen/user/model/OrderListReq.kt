/*
 * Holds the nullable order status that OrderListPageReqBean carries in its req field.
 */
package com.bradafen.user.model

data class OrderListReq(
    var orderStatus: Int?
)
