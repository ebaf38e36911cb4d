package com.bradafen.common.model

/** States of a booked flash sale (MarketActivity.status): once it is on, the goods can be bought. */
enum class BookStatus(val value: Int) {
    STATUS_BOOKED(1),
    STATUS_PANIC_BUY(2)
}
