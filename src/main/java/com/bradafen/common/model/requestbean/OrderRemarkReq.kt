package com.bradafen.common.model.requestbean

import java.io.Serializable

/**
 * The buyer's remark for one merchant's part of an order.
 */
data class OrderRemarkReq(var merchantId: Long, var remark: String?) : Serializable
