package com.bradafen.cart.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bradafen.ui.dialog.CustomDialog

/**
 * Tells the buyer that overseas goods need the buyer's real name; "去认证" closes the dialog and
 * runs onToIdentify.
 */
class RealNameDialog(context: Context, private val onToIdentify: () -> Unit) : CustomDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        fun button(label: String, onClick: () -> Unit) = TextView(context).apply {
            text = label
            gravity = Gravity.CENTER
            setPadding(20, 30, 20, 30)
            setOnClickListener {
                dismiss()
                onClick()
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(40, 40, 40, 20)
            addView(TextView(context).apply {
                text = "根据海关要求，购买跨境商品需要进行实名认证"
                gravity = Gravity.CENTER
            })
            addView(LinearLayout(context).apply {
                addView(button("取消") {}, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(button("去认证", onToIdentify), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
        onCreateCenterParent(savedInstanceState)
    }
}
