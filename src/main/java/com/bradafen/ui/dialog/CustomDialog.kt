package com.bradafen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.bradafen.ui.R

/**
 * The app's dialogs: subclasses set their content view, then place the window with
 * onCreateCenterParent (centred) or onCreateToBottom (full width at the bottom).
 */
open class CustomDialog(context: Context) : Dialog(context, R.style.dialog_default_style) {

    protected fun onCreateCenterParent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.CENTER)
    }

    protected fun onCreateToBottom(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
