/*
 * Binds the title row above the recommendations by loading the module background image into a
 * single ImageView.
 */
package com.bradafen.mall.adapter.provider

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.R
import com.bradafen.mall.model.GoodsRecommendTitleModel
import com.bradafen.mall.model.IGoodsDetailType

class GoodsRecommendTitleProvider : BaseItemProvider<IGoodsDetailType>() {
    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.common_recommend_title_layout

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        // A null background gives a null URL, so it takes the clearing branch below like an empty
        // URL.
        val background = (data as GoodsRecommendTitleModel).module.background
        val imageUrl: String? = background?.image
        // With no URL the load is skipped and whatever an earlier bind left is cleared.
        if (!imageUrl.isNullOrEmpty()) {
            helper.getView<ImageView>(R.id.iv_recommend_title)
                .load(imageUrl)
        } else {
            helper.getView<ImageView>(R.id.iv_recommend_title).setImageDrawable(null)
        }
    }

}
