package com.bradafen.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The check box for a way of paying (the cashier's, and the order confirmation's points). A click
 * only runs its click listener: the screen decides itself whether the way is ticked (the cashier
 * asks for cards first).
 */
class PayCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    override fun toggle() {
    }
}
