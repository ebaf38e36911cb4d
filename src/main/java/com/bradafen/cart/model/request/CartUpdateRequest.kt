package com.bradafen.cart.model.request

// 更改购物车请求
data class CartUpdateRequest(
    var addressId:Long?,
    var skuId:Long,
    var updateNum:Int
)
