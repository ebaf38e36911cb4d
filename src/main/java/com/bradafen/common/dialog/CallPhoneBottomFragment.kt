package com.bradafen.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bradafen.common.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that offers a phone number: its button opens the dialler with the number.
 */
class CallPhoneBottomFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_PHONE = "phone"

        fun callPhone(fragmentManager: FragmentManager, title: String, phone: String) {
            CallPhoneBottomFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_PHONE, phone)
                }
            }.show(fragmentManager, "callPhoneBottomFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_callphone_sheet_dialog, container, false)
        val phone = arguments?.getString(KEY_PHONE).orEmpty()
        view.findViewById<TextView>(R.id.call_phone_title).text = arguments?.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.call_phone_tv).text = phone
        view.findViewById<View>(R.id.call_phone_btn).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            dismiss()
        }
        view.findViewById<View>(R.id.call_phone_cancel_tv).setOnClickListener { dismiss() }
        return view
    }
}
