/*
 * Binds payment channels to rows: it loads each channel's icon from item.icon, then shows its name
 * and optional description. A checked or unchecked box is drawn from the item's isSelect flag, so
 * selection state lives in the data rather than in the adapter.
 */
package com.bradafen.payment.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.payment.R
import com.bradafen.payment.model.PayChannelBean

/**
 * @Des 支付方式列表适配器
 */
class PayTypeAdapter : BaseQuickAdapter<PayChannelBean, BaseViewHolder>(R.layout.payment_item_pay_channel) {

    override fun convert(holder: BaseViewHolder, item: PayChannelBean) {
        val ivPayIcon: ImageView = holder.getView(R.id.iv_pay_img)
        ivPayIcon.load(item.icon) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }
        holder.setText(R.id.tv_pay_name, item.name)
        // A null or empty description hides the view completely. The else branch must show it
        // again because rows are recycled and may arrive hidden.
        if (item.desc.isNullOrEmpty()) {
            holder.setGone(R.id.tv_service_desc, true)
        } else {
            holder.setVisible(R.id.tv_service_desc, true)
            holder.setText(R.id.tv_service_desc, item.desc)
        }
        if (item.isSelect) {
            holder.setImageResource(R.id.iv_pay_select_status, com.bradafen.common.R.mipmap.common_icon_checkbox_checked)
        } else {
            holder.setImageResource(R.id.iv_pay_select_status, com.bradafen.common.R.mipmap.common_icon_checkbox_unchecked)
        }
    }
}
