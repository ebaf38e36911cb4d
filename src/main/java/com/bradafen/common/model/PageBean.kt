package com.bradafen.common.model

import java.io.Serializable

/**
 * 业务实体统一分页类
 */
data class PageBean<T>(
    var currentPage: Int,  // 请求页码
    var isMore: Int,                   // 1：有更多  0：没更多
    var pageSize: Int,          // 单页条数
    var startIndex: Int,             // 当前起始下标
    var totalNum: Int,
    var items: ArrayList<T>? = null,
    var totalPage: Int,   //总页数
    var traceId: String
): Serializable
