package com.bradafen.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.model.MessagePageItem
import com.bradafen.home.R

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 消息row
 */
class MessagePageAdapter(menuList: MutableList<MessagePageItem>?) : BaseQuickAdapter<MessagePageItem, BaseViewHolder>(
    R.layout.home_message_page_item, menuList
) {
    override fun convert(helper: BaseViewHolder, item: MessagePageItem) {
        helper.setText(R.id.tv_title, item.title)
        // Strips anything shaped like a tag; "<p>Hi <b>you</b></p>" becomes "Hi you". Entities
        // such as &amp; are left as they are.
        val p: Pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE)
        val m: Matcher = p.matcher(item.content)
        val noHTMLString = m.replaceAll("")
        helper.setText(R.id.tv_content,noHTMLString)
        // Shown as, for example, 2024-01-05 09:30.
        helper.setText(R.id.tv_message_page_time,DateUtil.getDate(item.createTime,"yyyy-MM-dd HH:mm"))
    }
}
