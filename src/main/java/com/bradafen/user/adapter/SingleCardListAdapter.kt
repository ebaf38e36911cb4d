/*
 * Renders one stored-value card per row and picks its look from status, balance and expiry. The
 * shared fields are filled first: balance, masked number, expiry line, and electronic or physical
 * type. A card that is unusable, empty or expired is then greyed out with an icon showing the
 * reason. Otherwise the status code decides the background and which action group is visible, and
 * it may overwrite the description line. The four action ids are registered as child clicks for
 * the host to handle.
 */
package com.bradafen.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.model.DigitalCardStatus
import com.bradafen.common.model.SingleCardBean
import com.bradafen.user.R

class SingleCardListAdapter : BaseQuickAdapter<SingleCardBean, BaseViewHolder>(R.layout.user_item_single_card_list) {
    init {
        addChildClickViewIds(R.id.tv_give_card)
        addChildClickViewIds(R.id.tv_bind_card)
        addChildClickViewIds(R.id.tv_receive_bind_card)
        addChildClickViewIds(R.id.tv_delete_card)
    }

    override fun convert(helper: BaseViewHolder, item: SingleCardBean) {
        // Today's date as a yyyyMMdd string, compared with cardExpiryDate as text below.
        val currentDay = DateUtil.getDate(System.currentTimeMillis(), "yyyyMMdd")
        // The balance is held in hundredths, so 1250 is shown as "12.5".
        val balance = (item.cardBalance.toDouble() / 100).toString()
        helper.setText(R.id.tv_card_balance, balance)
        helper.setText(R.id.tv_card_num, item.cardNoShow)
        val expiryDate = item.cardExpiryDate
        // Slices an eight-character yyyyMMdd value into parts, so "12345678" shows as
        // "1234.56.78". A shorter value leaves the missing parts empty but keeps the dots.
        val expiryYear = if (expiryDate.length > 4) expiryDate.substring(0, 4) else ""
        val expiryMonth = if (expiryDate.length > 6) expiryDate.substring(4, 6) else ""
        val expiryDay = if (expiryDate.length >= 8) expiryDate.substring(6, expiryDate.length) else ""
        helper.setText(R.id.tv_card_des, "使用有效期至$expiryYear.$expiryMonth.$expiryDay")
        // Card type 1 is shown as electronic; every other value is shown as physical.
        if (item.cardType == 1) {
            helper.setText(R.id.tv_card_type, "电子卡")
        } else {
            helper.setText(R.id.tv_card_type, "实体卡")
        }
        // This is a plain string comparison, which follows date order only while both sides are
        // eight digits. The check runs before the status branches, so a zero balance or a past
        // expiry greys the card whatever its status.
        if (item.cardStatus == DigitalCardStatus.UNUSABLE.code || item.cardBalance.toDouble() == 0.0 || item.cardExpiryDate < currentDay) {
            helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_gray_round_bg)
            helper.setGone(R.id.tv_delete_card, true)
            helper.setGone(R.id.ll_bottom_btn, true)
            helper.setGone(R.id.ll_receive_bind, true)
            helper.setGone(R.id.ll_giving, true)
            helper.setVisible(R.id.iv_unusable_type, true)
            // A zero balance decides the icon first; any other cause, including the unusable
            // status alone, shows the expired icon.
            if (item.cardBalance.toDouble() == 0.0) {
                helper.setImageResource(R.id.iv_unusable_type, R.mipmap.user_icon_card_no_balance)
            } else {
                helper.setImageResource(R.id.iv_unusable_type, R.mipmap.user_icon_card_over_time)
            }
        } else {
            // Each status branch sets every toggled view itself, because a recycled holder still
            // carries the previous row's visibility and background.
            if (item.cardStatus == DigitalCardStatus.USABLE.code) { //可用
                helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_primary_round_bg)
                helper.setGone(R.id.tv_delete_card, true)
                helper.setGone(R.id.ll_bottom_btn, true)
                helper.setGone(R.id.ll_receive_bind, true)
                helper.setGone(R.id.ll_giving, true)
                helper.setGone(R.id.iv_unusable_type, true)
            } else if (item.cardStatus == DigitalCardStatus.UNBIND.code) { //未绑定
                helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_primary_round_bg)
                helper.setVisible(R.id.ll_bottom_btn, true)
                helper.setGone(R.id.tv_delete_card, true)
                helper.setGone(R.id.ll_receive_bind, true)
                helper.setGone(R.id.ll_giving, true)
                helper.setGone(R.id.iv_unusable_type, true)
            } else if (item.cardStatus == DigitalCardStatus.HAS_GIVE.code) { //已转赠
                helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_gray_round_bg)
                helper.setGone(R.id.ll_bottom_btn, true)
                helper.setGone(R.id.tv_delete_card, true)
                helper.setGone(R.id.ll_receive_bind, true)
                helper.setGone(R.id.ll_giving, true)
                helper.setVisible(R.id.iv_unusable_type, true)
                helper.setImageResource(R.id.iv_unusable_type, R.mipmap.user_icon_card_share)
                helper.setText(R.id.tv_card_des, "转赠时间 ${item.giftTime}")
            } else if (item.cardStatus == DigitalCardStatus.GIVING.code) { //赠送中
                helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_primary_round_bg)
                helper.setGone(R.id.ll_bottom_btn, true)
                helper.setGone(R.id.tv_delete_card, true)
                helper.setGone(R.id.ll_receive_bind, true)
                helper.setVisible(R.id.ll_giving, true)
                helper.setGone(R.id.iv_unusable_type, true)
                helper.setText(R.id.tv_card_des, "已赠予手机尾号${item.doneMobileShow}的用户")
            } else if (item.cardStatus == DigitalCardStatus.RECEIVING.code) { //待接收
                helper.setBackgroundResource(R.id.item_bg, com.bradafen.common.R.drawable.common_primary_round_bg)
                helper.setGone(R.id.ll_bottom_btn, true)
                helper.setGone(R.id.tv_delete_card, true)
                helper.setVisible(R.id.ll_receive_bind, true)
                helper.setGone(R.id.ll_giving, true)
                helper.setGone(R.id.iv_unusable_type, true)
                helper.setText(R.id.tv_card_des, "手机尾号${item.giftMobileShow}于${item.giftTime}转赠给您")
            }
        }

    }
}
