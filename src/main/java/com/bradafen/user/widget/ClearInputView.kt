package com.bradafen.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged

/** An input line with a clear button that shows while there is text and empties the input. */
class ClearInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val edittext = EditText(context)
    private val close = ImageView(context)
    private var closeShown = true

    /** The text typed, without surrounding blanks. */
    val inputContent: String get() = edittext.text.toString().trim()

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(edittext, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        close.setImageResource(com.bradafen.common.R.mipmap.common_icon_close)
        close.setOnClickListener { edittext.setText("") }
        addView(close, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        edittext.doAfterTextChanged { updateClose() }
        updateClose()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        edittext.isEnabled = enabled
        updateClose()
    }

    /** Hides the clear button for good, for a value that may not be edited. */
    fun setCloseInvisible() {
        closeShown = false
        updateClose()
    }

    private fun updateClose() {
        close.visibility = if (closeShown && edittext.isEnabled && edittext.text.isNotEmpty()) VISIBLE else GONE
    }
}
