package com.bradafen.cart

/**
 * Holds no state, so one shared instance serves every call.
 */
internal object OrderConfirmActivityShowSingleCardSmsCodeDialogSendSmsCode1 : Function1<String,
    Unit> {
  // The send result is ignored
  override fun invoke(result: String) {
  }
}
