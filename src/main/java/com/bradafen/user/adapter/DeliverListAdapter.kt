/*
 * Shows a shipment's tracking events as a timeline. The row at the top is styled as the current
 * status, and all other rows are styled as history.
 */
package com.bradafen.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.DeliverItem

/**
 * 物流状态列表适配器
 */
class DeliverListAdapter : BaseQuickAdapter<DeliverItem, BaseViewHolder>(R.layout.user_item_deliver) {

    override fun convert(helper: BaseViewHolder, item: DeliverItem) {
        //初始化配送文字
        helper.setText(R.id.tv_express_desc, item.context?.trim())
        //初始化时间间
        helper.setText(R.id.tv_express_time, item.time)
        // The highlight depends only on layout position 0, so the list must be supplied newest
        // first. Both branches set the dot and both text colours, so a recycled row does not keep
        // the highlight it had at another position.
        if (helper.layoutPosition == 0) {
            //最新状态
            helper.setBackgroundResource(R.id.v_status, R.drawable.user_order_deliver_status_light_bg)
            helper.setTextColor(R.id.tv_express_time,helper.itemView.context.resources.getColor(com.bradafen.common.R.color.common_color_light))
            helper.setTextColor(R.id.tv_express_desc,helper.itemView.context.resources.getColor(com.bradafen.common.R.color.common_color_light))
        }else{
            //历史状态
            helper.setBackgroundResource(R.id.v_status, R.drawable.user_order_deliver_status_gray_bg)
            helper.setTextColor(R.id.tv_express_time,helper.itemView.context.resources.getColor(com.bradafen.common.R.color.common_text_gray))
            helper.setTextColor(R.id.tv_express_desc,helper.itemView.context.resources.getColor(com.bradafen.common.R.color.common_text_gray))
        }
    }


}
