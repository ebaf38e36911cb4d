/*
 * Receives checkbox toggles together with the row's item type, and requests to recalculate the
 * total for an item, which may be null.
 */
package com.bradafen.cart.listener

import com.bradafen.cart.model.ICartType

/**
 * 复选框处理监听
 */
interface OnCheckChangeListener {
    fun onCheckedChanged(beans: List<ICartType>, position: Int, isChecked: Boolean, itemType: Int)
    /**
     * 重新计算总价
     * @param cartItem
     */
    fun onCalculateChanged(cartItem: ICartType?)
}
