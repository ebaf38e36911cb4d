/*
 * Binds a recommended-topic row for view type 7. It loads the element's image with the placeholder
 * color for both loading and errors. It then forces the row to a fixed height computed once per
 * provider from the screen width.
 */
package com.bradafen.cart.adapter.provider

import android.widget.ImageView
import coil.load
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.cart.model.CartRecommendTopicModel
import com.bradafen.cart.model.ICartType
import com.bradafen.common.R

/**
 *   description: 推荐专题
 **/
class CartRecommendTopicProvider : BaseItemProvider<ICartType>() {

    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.common_item_recommend_topic

    /**
     * Int division happens before the float multiply. Example: a 1080px screen with 40dp = 120px
     * gives (1080 - 120) / 2 = 480, and 480 * 1.5636364 gives 750px.
     */
    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2 * 1.5636364f).toInt()

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        val model = data as CartRecommendTopicModel
        val element = model.element

        val goodsImg = helper.getView<ImageView>(R.id.iv_topic_img)
        // element is nullable, so a missing element passes null to load.
        goodsImg.load(element?.image) {
            placeholder(R.color.common_color_placeholder)
            error(R.color.common_color_placeholder)
        }

        // Reassigning the changed params makes the view request a new layout with the fixed
        // height.
        val layoutParams = helper.itemView.layoutParams
        layoutParams.height = itemHeight
        helper.itemView.layoutParams = layoutParams

        helper.itemView.click {
        }
    }

}
