/*
 * Holds one page of order list items together with its paging counters and totals.
 */
package com.bradafen.user.model

data class OrderListPageBean(
    var currentPage: Int,
    var isMore: Int,
    var items: List<OrderListBean>?,
    var pageSize: Int,
    var startIndex: Int,
    var totalNum: Int,
    var totalPage: Int
)
