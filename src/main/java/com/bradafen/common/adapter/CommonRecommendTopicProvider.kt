/*
 * Binds a topic row for elements whose componentId is 0. It loads the element's image with Coil,
 * using the placeholder color while loading and on error. It sets the row height to the
 * precomputed itemHeight and passes taps with the element's target action to the shared click
 * helper.
 */
package com.bradafen.common.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.R
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element

class CommonRecommendTopicProvider : BaseItemProvider<Element>() {
    private var itemHeight:Int = 0
    override val layoutId: Int get() {
        return R.layout.common_item_recommend_topic
    }

    init {
        // two columns with 40dp of total horizontal spacing
        val itemWidth = (ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2
        // Height is 1.5636364 times the column width; on a 1080px screen where 40dp is 120px, a
        // width of 480 gives a height of 750.
        itemHeight = (itemWidth * 1.5636364f).toInt()
    }

    override val itemViewType: Int get() {
        return CommonRecommendAdapter.ITEM_TYPE_RECOMMEND_TOPIC
    }

    override fun convert(helper: BaseViewHolder, item: Element) {
        val imageView = helper.getView<ImageView>(R.id.iv_topic_img)
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(item?.image)
            .target(imageView)
            .placeholder(R.color.common_color_placeholder)
            .error(R.color.common_color_placeholder)
            .build()
        imageLoader.enqueue(request)
        // The height is set on every bind, because a recycled row keeps whatever layout params it
        // had before.
        val layoutParams = helper.itemView.layoutParams
        layoutParams.height = itemHeight
        helper.itemView.layoutParams = layoutParams
        helper.itemView.click {
            CommonComponentClickHelper.homeComponentClick(item?.targetAction,"猜你喜欢")
        }
    }
}
