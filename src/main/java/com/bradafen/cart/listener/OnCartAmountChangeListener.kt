/*
 * Callbacks for decreasing or increasing a cart item's quantity, keyed by skuId.
 */
package com.bradafen.cart.listener

/**
 * 商品数量改变事件监听
 */
interface OnCartAmountChangeListener {
    fun onReduce(skuId: Long)
    fun onAdd(skuId: Long)
}
