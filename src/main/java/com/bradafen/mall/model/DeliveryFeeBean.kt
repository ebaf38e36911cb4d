/*
 * Pairs a delivery fee, kept as a string, with an integer stock state.
 */
package com.bradafen.mall.model

class DeliveryFeeBean(var deliveryFee: String, var stockState: Int)
