package com.bradafen.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** The mall's customer-service line. */
const val yufu_mall_customer = "4000000000"

/** Asks before dialling a service line; confirming opens the dialler with the number filled in. */
object ServiceDialogUtil {
    fun showServicePhoneNumberDialog(context: Context, phone: String) {
        AlertDialog.Builder(context)
            .setTitle("联系客服")
            .setMessage(phone)
            .setNegativeButton("取消", null)
            .setPositiveButton("呼叫") { _, _ ->
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
            .show()
    }
}
