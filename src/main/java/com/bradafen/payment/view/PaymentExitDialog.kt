package com.bradafen.payment.view

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.bradafen.payment.R
import com.bradafen.ui.dialog.CustomDialog

/**
 * Asked before leaving the cashier: the hint shows how long the order stays payable; leaving hands
 * on to the callback, staying closes the dialog.
 */
class PaymentExitDialog(context: Context) : CustomDialog(context) {

    interface Callback {
        fun leaveActivity()
    }

    private var callback: Callback? = null
    private val hintTv: TextView =
        layoutInflater.inflate(R.layout.payment_exit_dialog, null).findViewById(R.id.paymeny_exit_dialog_hint_tv)

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun getHintTv(): TextView = hintTv

    override fun onCreate(savedInstanceState: Bundle?) {
        val root = hintTv.rootView
        setContentView(root)
        onCreateCenterParent(savedInstanceState)
        root.findViewById<TextView>(R.id.paymeny_exit_dialog_leave).setOnClickListener {
            dismiss()
            callback?.leaveActivity()
        }
        root.findViewById<TextView>(R.id.payment_exit_dialog_cancel).setOnClickListener { dismiss() }
    }
}
