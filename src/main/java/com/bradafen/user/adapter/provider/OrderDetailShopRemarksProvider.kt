/*
 * Binds the buyer-remarks row (view type 3) of an order detail: the remark text, and a
 * rounded-bottom white background when the row is the adapter's last item.
 */
package com.bradafen.user.adapter.provider

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.IOrderDetailType
import com.bradafen.user.model.OrderShopRemarksModel

/***
 * 买家留言
 * 类 名 称：OrderDetailShopRemarksProvider
 */
class OrderDetailShopRemarksProvider : BaseItemProvider<IOrderDetailType>() {

    override val layoutId: Int
        get() = R.layout.user_item_order_confirm_shop_remarks_layout

    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, data: IOrderDetailType) {
        val adapter = getAdapter()
        // The row is last when its adapter position equals data size minus one; this branch sets
        // nothing for other rows.
        if (adapter != null &&
            adapter.data != null &&
            helper.adapterPosition == adapter.data.size - 1) {
            helper.itemView.findViewById<RelativeLayout>(R.id.rl_parent).setBackgroundResource(
                com.bradafen.common.R.drawable.common_white_bottom_round_bg)
        }

        val remarkTV = helper.itemView.findViewById<TextView>(R.id.tv_remark)
        // Items of any other type leave the text view unchanged.
        if (data is OrderShopRemarksModel) {
            remarkTV.text = data.remarks
        }

    }
}
