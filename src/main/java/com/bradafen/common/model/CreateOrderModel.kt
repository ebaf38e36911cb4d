/*
 * Holds mainOrderSn, reservePrice and a nullable subOrderSnList; every field is mutable.
 */
package com.bradafen.common.model

data class CreateOrderModel(var mainOrderSn: String,
                            var reservePrice: Number,
                            var subOrderSnList: List<String>? )
