/*
 * Click handler that makes OrderConfirmActivity start creating the order; the clicked view is
 * ignored.
 */
package com.bradafen.cart

import android.view.View

internal class OrderConfirmActivityInitListener3Lambda1(activity: OrderConfirmActivity) :
    Function1<View?, Unit> {
  private val activity: OrderConfirmActivity = activity

  override fun invoke(view: View?) {
    activity.handleCreateOrder()
  }
}
