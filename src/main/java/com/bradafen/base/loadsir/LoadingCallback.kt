package com.bradafen.base.loadsir

import android.content.Context
import android.view.View
import com.bradafen.base.R
import com.kingja.loadsir.callback.Callback

/** The page state shown while loading; clicks on it do nothing. */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_loading

    override fun onReloadEvent(context: Context, view: View): Boolean = true
}
