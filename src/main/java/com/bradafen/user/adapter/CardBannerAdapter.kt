/*
 * Supplies banner pages for stored cards. Every page uses the same layout, and bindData fills in
 * the card type, the balance and the spaced card number from a PayCardBean.
 */
package com.bradafen.user.adapter

import com.bradafen.common.model.item.PayCardBean
import com.bradafen.common.utils.AmountUtils
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.databinding.UserCardManagerItemBinding

class CardBannerAdapter : BaseBannerAdapter<PayCardBean>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.user_card_manager_item
    }

    override fun bindData(
        holder: BaseViewHolder<PayCardBean>,
        data: PayCardBean,
        position: Int,
        pageSize: Int
    ) {
        val cardItemViewBinding = UserCardManagerItemBinding.bind(holder.itemView)
        // Only "1" gives "电子卡". Any other value, including null, gives "实体卡".
        if (data.cardType == "1") {
            cardItemViewBinding.cardManagerItemCardtype.text = "电子卡"
        } else {
            cardItemViewBinding.cardManagerItemCardtype.text = "实体卡"
        }
        // The balance is passed as a string to AmountUtils.fenToY.
        cardItemViewBinding.cardManagerItemBalanceTv.text =
            AmountUtils.fenToY(data.cardBalance.toString())

        cardItemViewBinding.cardManagerItemCardnoTv.text = SpaceStrUtils.getSpaceStr(data.cardNo)
    }
}
