package com.bradafen.user.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/** The agreement line: a box to tick and the agreements' text (links set by its caller). */
class AgreementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val protocolLl: LinearLayout get() = this
    val cbAgree = CheckBox(context)
    val tvAgreement = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(cbAgree)
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        addView(tvAgreement)
    }
}
