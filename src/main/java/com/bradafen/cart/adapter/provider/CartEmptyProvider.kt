/*
 * Draws the empty-cart row. It shows the model's description and button text, and shows the button
 * only when the model's type is 2. It also registers the icon as a child click view with the
 * adapter.
 */
package com.bradafen.cart.adapter.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.cart.R
import com.bradafen.cart.model.CartEmptyModel
import com.bradafen.cart.model.ICartType

class CartEmptyProvider : BaseItemProvider<ICartType>() {
    init {
        addChildClickViewIds(R.id.iv_icon)
    }
    /**
     * Must equal the item type that CartEmptyModel reports, since ProviderCartAdapter picks the
     * provider by that number.
     */
    override val itemViewType: Int
        get() = 8
    override val layoutId: Int
        get() = R.layout.cart_item_empty_layout

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        var model = data as CartEmptyModel
        helper.setText(R.id.tv_desc, model.desc)
        helper.setText(R.id.tv_btn, model.btnDesc)
        // For example, type 2 shows the button, and any other value such as 1 hides it while
        // keeping the text set.
        if (model.type == 2) {
            helper.setVisible(R.id.tv_btn, true)
        } else {
            helper.setVisible(R.id.tv_btn, false)
        }
        helper.getView<View>(R.id.tv_btn).click {
            model
        }
    }


}
