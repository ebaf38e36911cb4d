/*
 * Binds the view-type 5 row of the mine list: an optional title above a four-column grid of the
 * module's elements. convert expects a MineCommonType and throws ClassCastException for any other
 * item.
 */
package com.bradafen.user.adapter.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.model.Module
import com.bradafen.user.R
import com.bradafen.user.adapter.MineFunctionAdapter
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineCommonType

/**
 * @className MineCommonProvider
 */
class MineCommonProvider : BaseItemProvider<IMineType>() {

    override val layoutId: Int
        get() = R.layout.mine_item_other_order_layout

    override val itemViewType: Int
        get() = 5

    override fun convert(helper: BaseViewHolder, item: IMineType) {
        val info = item as MineCommonType
        val module : Module = info.module
        // A null title hides the title view; otherwise its value is shown, and setVisible undoes a
        // hide left by an earlier bind.
        if (module.title !=null){
            helper.setVisible(R.id.tv_title,true)
            helper.setText(R.id.tv_title,module.title!!.value)
        }else{
            helper.setGone(R.id.tv_title,true)
        }
        //recyclerView
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerview)
        //GridLayoutManager
        val gridLayoutManager = GridLayoutManager(context,4)
        recyclerView.layoutManager = gridLayoutManager
        // The grid gets a fresh adapter on each bind.
        val adapter = MineFunctionAdapter(module.elements)
        recyclerView.adapter = adapter
    }
}
