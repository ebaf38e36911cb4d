/*
 * Lists purchasable card amounts in yuan, each with a sale price at 90 percent, and highlights the
 * row at selectPosition.
 */
package com.bradafen.user.adapter

import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R

class WkCardMoneyAdapter(mDataList: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.user_buy_card_item, mDataList) {

    override fun getDefItemCount(): Int = data.size

    /**
     * -1 means no row is highlighted.
     */
    private var selectPosition: Int = -1

    /**
     * Only stores the index; the highlight changes when rows are rebound, so the caller must
     * refresh the list.
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: Int) {
        val parentLayout = helper.getViewOrNull<RelativeLayout>(R.id.buy_card_item_ll)
        // The row position is found by matching the value, so if an amount appears twice only its
        // first position can match.
        if (selectPosition == this.getItemPosition(item)) {
            parentLayout?.setBackgroundDrawable(context.resources.getDrawable(com.bradafen.common.R.drawable.common_card_item_select_bg))
        } else {
            parentLayout?.setBackgroundDrawable(context.resources.getDrawable(com.bradafen.common.R.drawable.common_card_item_unselect_bg))
        }
        helper.setText(R.id.buy_card_money_total, "${item}元")
        // The sale price is a Double, so an amount of 100 shows as "售价90.0元".
        helper.setText(R.id.buy_card_discount_money, "售价${item * 0.9}元")
    }
}
