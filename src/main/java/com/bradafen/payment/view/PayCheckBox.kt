package com.bradafen.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * The cashier's check box for a way of paying. A click only runs its click listener: the cashier
 * decides itself whether the way is ticked (it asks for cards first).
 */
class PayCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    override fun toggle() {
    }
}
