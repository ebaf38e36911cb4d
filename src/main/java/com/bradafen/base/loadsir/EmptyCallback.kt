package com.bradafen.base.loadsir

import com.bradafen.base.R
import com.kingja.loadsir.callback.Callback

/** The page state shown when there is no data; clicking it reloads. */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_empty
}
