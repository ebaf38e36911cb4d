package com.bradafen.common.dialog

/** What a dialog asks its host to do when one of its actions is tapped. */
interface CommonDialogClickCallback {
    /** Copy the card number shown in the dialog. */
    fun copyCardNo()
}
