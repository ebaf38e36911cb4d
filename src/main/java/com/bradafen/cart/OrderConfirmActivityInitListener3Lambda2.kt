/*
 * Takes a name and card number and asks the view model for real-name authentication. Once the
 * returned LiveData emits, the result goes to OrderConfirmActivityInitListener3Lambda2Lambda1,
 * which stores the id and creates the order.
 */
package com.bradafen.cart

import androidx.lifecycle.Observer

internal class OrderConfirmActivityInitListener3Lambda2(activity: OrderConfirmActivity) :
    Function2<String, String, Unit> {
  private val activity: OrderConfirmActivity = activity

  override fun invoke(name: String, cardNum: String) {
    val liveData = activity.mViewModel.orderRealNameAuth(name, cardNum)
    val func :Function1<Long?,Unit> = OrderConfirmActivityInitListener3Lambda2Lambda1(activity)
    liveData.observe(activity, Observer{ func.invoke(it) })
  }
}
