/*
 * Binds one message category per row: its name, latest news title, a time formatted by DateUtil, a
 * cover image loaded with Coil, and an unread badge.
 */
package com.bradafen.home.adapter

import androidx.appcompat.widget.AppCompatImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.model.CategoryMessage
import com.bradafen.home.R

/**
 * 集团消息row
 */
class GroupMessageAdapter(menuList: MutableList<CategoryMessage>?) : BaseQuickAdapter<CategoryMessage, BaseViewHolder>(
    R.layout.home_group_message_item, menuList
) {
    override fun convert(helper: BaseViewHolder, item: CategoryMessage) {
        helper.setText(R.id.tv_message_title, item.categoryName)
        helper.setText(R.id.tv_message_content, item.recentNewsTitle)
        helper.setText(R.id.tv_message_time,DateUtil.getDate(item.recentNewsTime))

        val icon = helper.itemView.findViewById<AppCompatImageView>(R.id.iv_cover)
        // The placeholder and error images are the same color, so a failed load looks the same as
        // one still in progress.
        icon.load(item.categoryImage) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }

        // The badge shows only for a non-null count above zero after toInt. A null, 0 or negative
        // count hides it, and both branches set visibility because rows are reused.
        if (item.unreadNums != null && item.unreadNums!!.toInt() > 0) {
            helper.setVisible(R.id.tv_message_num, true)
        } else {
            helper.setVisible(R.id.tv_message_num, false)
        }
    }
}
