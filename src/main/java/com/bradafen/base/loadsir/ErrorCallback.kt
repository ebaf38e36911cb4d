package com.bradafen.base.loadsir

import com.bradafen.base.R
import com.kingja.loadsir.callback.Callback

/** The page state shown when loading failed; clicking it reloads. */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_error
}
