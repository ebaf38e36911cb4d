package com.bradafen.ui.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one banner page; T is the type of the page's data.
 */
class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findViewById(viewId: Int): V = itemView.findViewById<V>(viewId)!!

    fun setBackgroundColor(viewId: Int, color: Int) {
        findViewById<View>(viewId).setBackgroundColor(color)
    }
}
