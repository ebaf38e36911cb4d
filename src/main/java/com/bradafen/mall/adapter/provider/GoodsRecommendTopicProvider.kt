/*
 * Binds a topic cell in the recommendation grid: loads the topic image with a placeholder colour
 * and sets the cell's height to a value computed once from the screen width. Tapping the cell
 * opens the topic's target action.
 */
package com.bradafen.mall.adapter.provider

import android.widget.ImageView

import coil.load

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.mall.model.GoodsTopicModel
import com.bradafen.mall.model.IGoodsDetailType

class GoodsRecommendTopicProvider : BaseItemProvider<IGoodsDetailType>() {

    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.common_item_recommend_topic

    // height of a grid item, derived from half the screen width
    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40F)) / 2 * 1.5636364F).toInt()

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        val element = (data as GoodsTopicModel).element
        // element may be null; the image request and the click then get null values through ?.
        // instead of throwing.
        helper.getView<ImageView>(R.id.iv_topic_img)
            .load(element?.image) {
                placeholder(R.color.common_color_placeholder)
                error(R.color.common_color_placeholder)
            }
        // The height is reassigned and the params set back on every bind, so the change takes
        // effect and recycled cells keep the same height.
        val layoutParams = helper.itemView.layoutParams
        layoutParams.height = itemHeight
        helper.itemView.layoutParams = layoutParams

        val view = helper.itemView
        view.click { CommonComponentClickHelper.homeComponentClick(element?.targetAction, "商品详情") }
    }

}
