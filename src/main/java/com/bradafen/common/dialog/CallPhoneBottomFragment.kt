package com.bradafen.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/** A bottom sheet with a title and a phone number; tapping the number opens the dialler on it. */
class CallPhoneBottomFragment : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val mobile = arguments?.getString(KEY_MOBILE).orEmpty()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(KEY_TITLE) })
            addView(TextView(context).apply {
                text = mobile
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
                    dismiss()
                }
            })
            addView(TextView(context).apply {
                text = "取消"
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MOBILE = "mobile"

        fun callPhone(manager: FragmentManager, title: String, mobile: String) {
            CallPhoneBottomFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MOBILE, mobile)
                }
            }.show(manager, "call_phone")
        }
    }
}
