/*
 * Lists digital card transactions with a title, a date and a signed amount. The sign and colour
 * are chosen by transaction type.
 */
package com.bradafen.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.DigitalCardTransModel

/**
 * 数字卡交易记录
 */
class DigitalCardTransAdapter :
    BaseQuickAdapter<DigitalCardTransModel, BaseViewHolder>(R.layout.user_item_digital_card_trans) {

    override fun convert(helper: BaseViewHolder, item: DigitalCardTransModel) {
        helper.setText(R.id.tv_title, item?.tranTypeName)
        helper.setText(R.id.tv_time, item?.tranDate)
        // Only the type "BAP" is shown as an outflow, with a minus sign in black. Every other
        // type, including null, gets a plus sign in the highlight colour.
        if (item?.tranType == "BAP") {
            helper.setText(R.id.tv_num, "-" + item?.tranAmt)
            helper.setTextColorRes(R.id.tv_num, com.bradafen.common.R.color.common_text_black)
        } else {
            helper.setText(R.id.tv_num, "+" + item?.tranAmt)
            helper.setTextColorRes(R.id.tv_num, com.bradafen.common.R.color.common_color_light)
        }
    }

}
