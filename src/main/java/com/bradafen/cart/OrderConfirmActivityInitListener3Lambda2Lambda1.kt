/*
 * Stores the authentication id, which may be null, before creating the order, so that order
 * creation sees it.
 */
package com.bradafen.cart

internal class OrderConfirmActivityInitListener3Lambda2Lambda1(activity: OrderConfirmActivity) :
    Function1<Long?, Unit> {
  private val activity: OrderConfirmActivity = activity

  override fun invoke(authId: Long?) {
    activity.mRealNameAuthenticationId = authId
    activity.handleCreateOrder()
  }
}
