/*
 * Click handler that opens the add-single-card screen through RouterActivityStart, passing the
 * fixed argument 1.
 */
package com.bradafen.payment.activity

import android.view.View
import com.bradafen.common.router.RouterActivityStart

internal object PaymentPayTypeActivityInitSingleCardView3 : (View) -> Unit {
    override fun invoke(it: View) {
        RouterActivityStart.startAddSingleCardActivity( 1)
    }
}
