/*
 * Binds voucher rows from CardVoucherModel in three display states: unused and valid, unused and
 * expired, and used. The state sets the flag image, the tip's text, color and background, whether
 * the expired marker is visible, and whether the end time or the use time is shown. The goods
 * image is loaded through Coil with a placeholder color. A tap on the row is forwarded through
 * setOnItemClick together with the row's position.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.user.R
import com.bradafen.user.model.CardVoucherModel

@Deprecated("已废弃")
class CardBagListAdapter : BaseQuickAdapter<CardVoucherModel, BaseViewHolder>(R.layout.user_item_mcdonald_cardbag_list) {

    override fun convert(helper: BaseViewHolder, item: CardVoucherModel) {

        helper.setText(R.id.tv_goods_name, item.goodsTitle)
        helper.setText(R.id.tv_goods_desc, item.goodsInfo)
        val opeTip = helper.itemView.findViewById<TextView>(R.id.tv_ope_tip)
        val labelView = helper.itemView.findViewById<ImageView>(R.id.iv_label)
        // useStatus is checked first, so a used voucher shows the used state whatever its
        // invalidStatus is. Only unused vouchers reach the check for expiry.
        if (!item.useStatus) {
            if (item.invalidStatus) {
                // A null end time leaves only the "有效期至：" prefix.
                helper.setText(R.id.tv_goods_endtime, "有效期至：${item.couponEndTime ?: ""}")
                opeTip.setBackgroundResource(R.drawable.user_mcdonald_writeoff2_bg)
                opeTip.text = "已过期"
                helper.setVisible(R.id.iv_expired, true)
                opeTip.setTextColor(helper.itemView.context.resources.getColor(R.color.white))
                labelView.setImageResource(R.mipmap.user_icon_macdonald_invalid_flag)
            } else {
                //核销状态
                labelView.setImageResource(R.mipmap.user_icon_macdonald_flag)
                helper.setText(R.id.tv_goods_endtime, "有效期至：${item.couponEndTime ?: ""}")
                opeTip.text = "到店核销"
                opeTip.setTextColor(helper.itemView.context.resources.getColor(com.bradafen.common.R.color.common_text_black))
                opeTip.setBackgroundResource(R.drawable.user_mcdonald_writeoff_bg)
                helper.setGone(R.id.iv_expired, true)
            }
        } else {
            //                已使用状态
            labelView.setImageResource(R.mipmap.user_icon_macdonald_invalid_flag)
            opeTip.setBackgroundResource(R.drawable.user_mcdonald_writeoff2_bg)
            helper.setGone(R.id.iv_expired, true)
            // Used vouchers show the use time in the same field that otherwise holds the end time.
            helper.setText(R.id.tv_goods_endtime, "使用时间：${item.useTime ?: ""}")
            opeTip.setTextColor(helper.itemView.context.resources.getColor(R.color.white))
            opeTip.text = "已使用"
        }
        //设置图片
        val toTarget = helper.itemView.findViewById<ImageView>(R.id.iv_goods_img)
        val url = item.goodsImg
        toTarget.apply {
            // The same placeholder color covers loading and failure.
            val request = ImageRequest.Builder(context)
                .data(url)
                .error(com.bradafen.common.R.color.common_color_placeholder)
                .placeholder(com.bradafen.common.R.color.common_color_placeholder)
                .target(this)
                .build()

            val imageLoader = Coil.imageLoader(context)
            imageLoader.enqueue(request)
        }
        // A new listener is set on every bind. layoutPosition is read when the click happens, so
        // it reflects the row's current position.
        helper.itemView.click {
            setOnItemClick(it, helper.layoutPosition)
        }
    }
}
