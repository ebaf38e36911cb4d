package com.bradafen.base.loadsir

import com.bradafen.base.R
import com.kingja.loadsir.callback.Callback

/** The page state shown when a request timed out; clicking it reloads. */
class TimeoutCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_timeout
}
