package com.bradafen.payment.util

object Constant {
    /** 钱包收银台: the wallet app's scheme for paying a card pre-pay order; its query follows. */
    const val SCHEME_FOR_FUKA_CASH_INIT = "fukawallet://cashier/init?"
}
