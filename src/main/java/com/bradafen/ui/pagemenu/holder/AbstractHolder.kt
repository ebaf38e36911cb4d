package com.bradafen.ui.pagemenu.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls initView as soon as the holder is constructed, so subclasses set up their child views
 * before bindView is used.
 */
abstract class AbstractHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        initView(itemView);
    }

    protected abstract fun initView(itemView: View);

    abstract fun bindView(holder: RecyclerView.ViewHolder?, data: T, pos: Int);

}
