/*
 * Supplies a fixed empty layout for order rows whose view type is -1, and binds no data.
 */
package com.bradafen.cart.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.cart.R
import com.bradafen.cart.model.IOrderType

/**
 * 接口返回异常类型空布局
 */
class TypeErrorEmptyProvider : BaseItemProvider<IOrderType>() {

    override val layoutId: Int
        get() = R.layout.cart_item_type_error_empty_layout

    /**
     * The value -1 matches no other provider, so rows reporting this type get the empty layout.
     */
    override val itemViewType: Int
        get() = -1

    override fun convert(helper: BaseViewHolder, data: IOrderType) {
    }
}
