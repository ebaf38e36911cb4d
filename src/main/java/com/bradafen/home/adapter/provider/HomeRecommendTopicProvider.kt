/*
 * Binds a recommended-topic card in the home feed's multi-type list. The item is cast to
 * HomeFeedTopic, and its element's image is loaded with Coil. The card is then given the shared
 * itemHeight, and taps are passed to CommonComponentClickHelper.
 */
package com.bradafen.home.adapter.provider

import android.widget.ImageView
import coil.load
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.home.model.HomeFeedTopic
import com.bradafen.home.model.IHomeRecommendType

class HomeRecommendTopicProvider : BaseItemProvider<IHomeRecommendType>() {

    override val layoutId get() = R.layout.common_item_recommend_topic
    override val itemViewType get() = 15

    /**
     * Computed once per provider instance, so every topic item gets the same height. With ScreenUtils.getScreenWidth()
     * at 1080 and 40dp at 120px: (1080 - 120) / 2 * 1.5636364 ≈ 750.
     */
    private val itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2 * 1.5636364f).toInt()

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        // Throws ClassCastException if any item that is not a HomeFeedTopic reaches this provider,
        // so only items reporting view type 15 may be routed here.
        var topic = (data as HomeFeedTopic)
        val topicInfo = topic.element

        val ivTopicImg = helper.getView<ImageView>(com.bradafen.home.R.id.iv_topic_img)
        ivTopicImg.load(topicInfo?.image) {
            placeholder(R.color.common_color_placeholder)
            error(R.color.common_color_placeholder)
        }

        // The height is reapplied on every bind because a recycled view keeps whatever height it
        // last had; assigning layoutParams back makes the view request a new layout.
        val layoutParams = helper.itemView.layoutParams
        layoutParams.height = itemHeight
        helper.itemView.layoutParams = layoutParams


        // The listener is set on each bind so that it captures the topic currently shown, not the
        // one from an earlier binding of this recycled view.
        helper.itemView.click {
            topicClick(topic)
        }
    }

    /**
     * Opens the topic's target action, reported as a home recommended topic.
     */
    private fun topicClick(topic: HomeFeedTopic) {
        CommonComponentClickHelper.homeComponentClick(topic.element.targetAction, "首页推荐专题", topic.element.text.value)
    }
}
