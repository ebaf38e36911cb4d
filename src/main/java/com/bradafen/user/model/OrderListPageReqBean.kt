/*
 * Requests one page of orders; limit defaults to 10, count to true.
 */
package com.bradafen.user.model

data class OrderListPageReqBean(
    var count: Boolean = true,
    var limit: Int = 10,
    var page: Int,
    var req: OrderListReq
)
