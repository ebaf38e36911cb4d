/*
 * Holds an amount and an optional discount amount, both as strings, plus an optional list of cart
 * entries.
 */
package com.bradafen.cart.model

import com.bradafen.common.model.CartBean

class CartHomeBean(var amount: String, var discountAmount: String?, var list: List<CartBean>?)
