package com.bradafen.common.model.requestbean

/** A buyer's remark to one shop of an order. */
data class OrderRemarkReq(var id: Long, var remarks: String)
