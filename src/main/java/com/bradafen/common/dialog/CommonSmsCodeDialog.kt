package com.bradafen.common.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bradafen.common.view.CodeCountTextView
import com.bradafen.ui.dialog.CustomDialog

/**
 * Asks for the SMS code of a payment: the resend button counts down between sends, confirm hands
 * on the entered code, cancel closes the dialog.
 */
class CommonSmsCodeDialog(context: Context, private val callBack: CallBack) : CustomDialog(context) {

    interface CallBack {
        fun confirm(smsCode: String)
        fun sendSmsCode()
        fun payCancel()
    }

    private val tvTitle = TextView(context).apply { textSize = 17f; gravity = Gravity.CENTER }
    private val tvHint = TextView(context)
    private val etCode = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        hint = "请输入验证码"
    }
    private val tvSend = CodeCountTextView(context).apply { text = "发送验证码"; setPadding(20, 20, 20, 20) }

    init {
        tvSend.setOnClickListener {
            tvSend.startCountDown()
            callBack.sendSmsCode()
        }
    }

    fun getSmsTextView(): CodeCountTextView = tvSend

    override fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setHintTip(tip: String) {
        tvHint.text = tip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val codeRow = LinearLayout(context).apply {
            addView(etCode, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(tvSend)
        }
        val buttons = LinearLayout(context).apply {
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                setPadding(20, 30, 20, 30)
                setOnClickListener {
                    callBack.payCancel()
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply {
                text = "确定"
                gravity = Gravity.CENTER
                setPadding(20, 30, 20, 30)
                setOnClickListener {
                    val code = etCode.text.toString().trim()
                    if (code.isEmpty()) {
                        etCode.error = "请输入验证码"
                    } else {
                        callBack.confirm(code)
                    }
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(40, 40, 40, 20)
            addView(tvTitle)
            addView(tvHint)
            addView(codeRow)
            addView(buttons)
        })
        onCreateCenterParent(savedInstanceState)
    }
}
