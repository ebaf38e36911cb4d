/*
 * Lists points detail records with the terminal number and type description, the time, and an
 * amount formatted by AmountUtils. The sign and colour are set by the record type.
 */
package com.bradafen.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.utils.AmountUtils
import com.bradafen.user.R
import com.bradafen.user.model.IntegralDetailBean

/**
 * 积分明细列表适配器
 */
class IntegralDetailAdapter : BaseQuickAdapter<IntegralDetailBean, BaseViewHolder>(R.layout.user_item_integral_detail) {

    override fun convert(helper: BaseViewHolder, item: IntegralDetailBean) {
        helper.setText(R.id.tv_title, "${item?.terminalNo} (${item?.typeDeclaration})")
        helper.setText(R.id.tv_time, item?.tranTime)
        // Types 1, 4 and 5 are shown as deductions in black with a minus sign, and types 2 and 3
        // as additions with a plus sign. Any other type, including null, is shown grey with no
        // sign.
        if (item?.type == 1 || item?.type == 4 || item?.type == 5) {
            helper.setText(R.id.tv_num, "-" + AmountUtils.getAmountValue(item?.tranAmount))
            helper.setTextColorRes(R.id.tv_num, com.bradafen.common.R.color.common_text_black)
        } else if (item?.type == 2 || item?.type == 3) {
            helper.setText(R.id.tv_num, "+" + AmountUtils.getAmountValue(item?.tranAmount))
            helper.setTextColorRes(R.id.tv_num, com.bradafen.common.R.color.common_color_light)
        } else {
            helper.setText(R.id.tv_num, AmountUtils.getAmountValue(item?.tranAmount))
            helper.setTextColorRes(R.id.tv_num, com.bradafen.common.R.color.common_text_gray)
        }
    }

}
