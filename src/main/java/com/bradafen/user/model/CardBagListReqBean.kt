/*
 * Deprecated data value carrying a single integer type that defaults to 1.
 */
package com.bradafen.user.model

@Deprecated("已废弃")
data class CardBagListReqBean(var type: Int = 1)
