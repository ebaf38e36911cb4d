/*
 * Separate handlers for checkbox toggles on goods rows and on group rows at a list position.
 */
package com.bradafen.cart.listener

import com.bradafen.cart.model.ICartType

interface OnItemChangeListener {
    fun childCheckChange(beans: List<ICartType>, position: Int, isChecked: Boolean)
    fun groupCheckChange(beans: List<ICartType>, position: Int, isChecked: Boolean)
}
