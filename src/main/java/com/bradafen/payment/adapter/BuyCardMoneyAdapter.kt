/*
 * Shows recharge card SKUs as a selectable list, with each row giving the market price and a "售价"
 * sale-price line in yuan. The caller records the chosen row with setSelectPosition, and convert
 * gives only the row whose position equals it the selected background. The list must be rebound
 * after a change for the highlight to move.
 */
package com.bradafen.payment.adapter

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.model.SkuObject
import com.bradafen.common.utils.AmountUtils
import com.bradafen.payment.R

/**
 * @Des 购买充值金额卡券列表适配
 */
class BuyCardMoneyAdapter : BaseQuickAdapter<SkuObject, BaseViewHolder>(R.layout.payment_buy_card_item) {

    /**
     * -1 matches no row, so no card is highlighted until a position is set.
     */
    private var selectPosition = -1

    override fun getDefItemCount(): Int {
        return data.size
    }

    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(helper: BaseViewHolder, item: SkuObject) {
        val button: RelativeLayout? = helper.getViewOrNull(R.id.buy_card_item_ll)
        // The row's position comes from looking the item up in the adapter's data.
        if (selectPosition == getItemPosition(item)) {
            button?.setBackgroundDrawable(context.resources.getDrawable(com.bradafen.common.R.drawable.common_card_item_select_bg))
        } else {
            button?.setBackgroundDrawable(context.resources.getDrawable(com.bradafen.common.R.drawable.common_card_item_unselect_bg))
        }
        helper.setText(R.id.buy_card_money_total, "${AmountUtils.getAmountValue(item.marketPrice.toString())}元")
        val sb = StringBuilder()
        sb.append("售价")
        sb.append(AmountUtils.getAmountValue(item.salePrice.toString()))
        sb.append("元")
        helper.setText(R.id.buy_card_discount_money, sb.toString())
    }
}
