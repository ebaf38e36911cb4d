/*
 * Runs when the out-of-stock dialog is confirmed. It takes each unavailable sku out of the pending
 * order request, then clears the coupon choice and recomputes the price.
 */
package com.bradafen.cart

import android.view.View

import com.bradafen.common.model.SkuInfoRes

internal class OrderConfirmActivityShowOutOfStockTipDialog4(
  notBuyGoods: List<SkuInfoRes>,
  activity: OrderConfirmActivity) : Function1<View?, Unit> {
  private val notBuyGoods: List<SkuInfoRes> = notBuyGoods

  private val activity: OrderConfirmActivity = activity

  override fun invoke(view: View?) {
    // Drop the first order entry matching each unavailable sku
    for (res in notBuyGoods) {
      val iterator = activity.preOrderReqBean?.orderSkuResList?.iterator()
      var removed = false
      // Only the first matching entry per sku is removed; a null request or list skips the search.
      while (iterator != null && iterator.hasNext() && !removed) {
        if (iterator.next().skuId == res.id) {
          iterator.remove()
          removed = true
        }
      }
    }
    activity.unCheckCoupon()
    activity.handleOrderPrice()
  }
}
