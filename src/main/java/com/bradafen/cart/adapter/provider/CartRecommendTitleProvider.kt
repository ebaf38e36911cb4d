/*
 * Binds the recommend-section title row for view type 5. It shows the image at
 * model.module.background.image in the title ImageView, from the common module's recommend title
 * layout. No text or click handling is set.
 */
package com.bradafen.cart.adapter.provider

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.cart.model.CartRecommendTitleModel
import com.bradafen.cart.model.ICartType
import com.bradafen.common.R

/**
 *   description: 推荐标题
 **/
class CartRecommendTitleProvider : BaseItemProvider<ICartType>() {

    override val itemViewType: Int
        get() = 5

    override val layoutId: Int
        get() = R.layout.common_recommend_title_layout

    override fun convert(helper: BaseViewHolder, data: ICartType) {
        // The cast is unchecked, so a view type 5 row that is not a CartRecommendTitleModel throws
        // ClassCastException.
        val model = data as CartRecommendTitleModel
        //标题图片
        val imageUrl = model.module.background?.image
        // Skips loading for a null or empty URL and clears the ImageView's earlier image.
        if (!imageUrl.isNullOrEmpty()) {
            val goodsImg = helper.getView<ImageView>(R.id.iv_recommend_title)
            goodsImg.load(imageUrl)
        } else {
            // This reset is needed because holders are recycled. Without it, a row with no URL
            // would show the picture of the row last bound to this holder.
            helper.getView<ImageView>(R.id.iv_recommend_title).setImageDrawable(null)
        }
    }

}
