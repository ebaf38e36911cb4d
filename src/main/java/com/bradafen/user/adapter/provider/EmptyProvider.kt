/*
 * Binds an order-detail row of view type -1 to the empty item layout; convert sets nothing, so the
 * row shows only that layout's contents.
 */
package com.bradafen.user.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.IOrderDetailType

class EmptyProvider : BaseItemProvider<IOrderDetailType>() {

    override val layoutId: Int
        get() = R.layout.user_item_empty_layout

    override val itemViewType: Int
        get() = -1

    override fun convert(helper: BaseViewHolder, data: IOrderDetailType) {

    }
}
