package com.bradafen.ui.pagemenu.holder

import android.view.View

/**
 * Supplies the item layout and wraps each inflated view in a holder.
 */
interface PageMenuViewHolderCreator<T> {

    fun getLayoutId(): Int

    fun createHolder(itemView: View?): AbstractHolder<T>
}
