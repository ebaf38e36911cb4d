/*
 * Lists refund items as rows that pair a refund channel name with its real refund amount.
 */
package com.bradafen.user.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.R
import com.bradafen.user.model.OrderRefundItem

@StabilityInferred(parameters = 0)
class RealRefundPriceAdapter : BaseQuickAdapter<OrderRefundItem, BaseViewHolder>(R.layout.user_item_dialog_refund_price){
    override fun convert(holder: BaseViewHolder, item: OrderRefundItem) {
        holder.setText(R.id.tv_refund_key, item.refundChannelName)
        AmountUtils.getAmountValue(item.realAmount.toDouble())
        // realAmount is converted to a Double and formatted by AmountUtils. It is then prefixed
        // with "¥" and passed through changeMoneyStyle before being set.
        holder.setText(R.id.tv_refund_value, changeMoneyStyle("¥" + AmountUtils.getAmountValue(item.realAmount.toDouble())))
    }
}
