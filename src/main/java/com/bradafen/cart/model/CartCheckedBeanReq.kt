/*
 * Request body that pairs an optional addressId with the selected skuIds.
 */
package com.bradafen.cart.model

class CartCheckedBeanReq(var addressId: Long?, var skuIdList: List<Long>)
