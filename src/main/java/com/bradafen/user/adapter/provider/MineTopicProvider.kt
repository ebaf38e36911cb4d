/*
 * Binds topic tiles (view type 3) of the mine list: it loads the element image with placeholders,
 * sizes the row height from the screen width, and sets a click handler built from the item.
 */
package com.bradafen.user.adapter.provider

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.user.R
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineFeedTopic

class MineTopicProvider :
    BaseItemProvider<IMineType>() {

    override val layoutId: Int
        get() = R.layout.mine_item_topic

    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, data: IMineType) {
        data as MineFeedTopic

        val element = data.element

        val iv = helper.getView<ImageView>(R.id.iv_topic_img)
        iv.load(element.image) {
            placeholder(com.bradafen.common.R.color.common_color_placeholder)
            error(com.bradafen.common.R.color.common_color_placeholder)
        }

        val layoutParams = helper.itemView.layoutParams
        // Height is half of the screen width less 40dp, times 1.5636364; e.g. a 1080px screen with
        // 40dp at 120px gives (1080-120)/2*1.5636364 = 750.5, truncated to 750.
        layoutParams.height =
            ((DisplayUtil.getDisplayWidthInPx(context)
                -DisplayUtil.dp2px(40f)) / 2 * 1.5636364f).toInt()
        helper.itemView.layoutParams = layoutParams

        helper.itemView.click(topicClickListener(data))

    }


}
