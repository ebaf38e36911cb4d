package com.bradafen.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bradafen.common.R
import com.bradafen.ui.dialog.CustomDialog

/**
 * A centred dialog with a title, a message and two buttons, set up through [Build]. Either button
 * closes the dialog after running its listener; setGoneLeft(true) leaves only the right button.
 */
class ConfirmOrCancelDialog private constructor(context: Context, private val build: Build) :
    CustomDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_dialog_confirm_cancel)
        super.onCreateCenterParent(savedInstanceState)
        setCanceledOnTouchOutside(build.canceledOnTouchOutside)
        findViewById<TextView>(R.id.tv_title).apply {
            text = build.tip
            visibility = if (build.tip.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).text = build.content
        findViewById<TextView>(R.id.tv_left).apply {
            build.left?.let { text = it }
            visibility = if (build.goneLeft) View.GONE else View.VISIBLE
            setOnClickListener {
                dismiss()
                build.leftListener?.onClick(it)
            }
        }
        findViewById<TextView>(R.id.tv_right).apply {
            build.right?.let { text = it }
            setOnClickListener {
                dismiss()
                build.rightListener?.onClick(it)
            }
        }
    }

    class Build(private val context: Context) {
        internal var tip: CharSequence? = null
        internal var content: CharSequence? = null
        internal var left: CharSequence? = null
        internal var right: CharSequence? = null
        internal var goneLeft = false
        internal var canceledOnTouchOutside = true
        internal var leftListener: View.OnClickListener? = null
        internal var rightListener: View.OnClickListener? = null

        fun setTip(tip: CharSequence?) = apply { this.tip = tip }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setLeft(left: CharSequence?) = apply { this.left = left }
        fun setRight(right: CharSequence?) = apply { this.right = right }
        fun setGoneLeft(gone: Boolean) = apply { goneLeft = gone }
        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }
        fun setLeftOnClickListener(listener: View.OnClickListener?) = apply { leftListener = listener }
        fun setRightOnClickListener(listener: View.OnClickListener?) = apply { rightListener = listener }

        fun createDialog(): ConfirmOrCancelDialog = ConfirmOrCancelDialog(context, this)
    }
}
