/*
 * Groups the booking and buying windows as Long start and end values, plus ifNeedBook.
 */
package com.bradafen.common.model

data class MarketingSeckillActivity(var activityId: Long, var bookEndTime: Long, var bookStartTime: Long, var buyEndTime: Long,
var buyStartTime: Long, var ifNeedBook: Int)
