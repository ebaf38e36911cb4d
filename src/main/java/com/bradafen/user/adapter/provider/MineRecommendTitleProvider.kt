/*
 * Binds the recommend-title row (view type 7) by loading the module's background image into a
 * single ImageView with Glide, or clearing it when there is no url.
 */
package com.bradafen.user.adapter.provider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.R
import com.bradafen.common.glide.GlideApp
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineFeedTitle

class MineRecommendTitleProvider : BaseItemProvider<IMineType>() {

    override val layoutId: Int
        get() = R.layout.common_recommend_title_layout

    override val itemViewType: Int
        get() = 7

    override fun convert(helper: BaseViewHolder, data: IMineType) {
        // Throws ClassCastException for items other than MineFeedTitle; a null background leaves
        // imageUrl null.
        data as MineFeedTitle
        val module = data.module
        val background = module.background
        val imageUrl = background?.image
        val iv = helper.getView<ImageView>(R.id.iv_recommend_title)
        // No load is made for a null or empty url, and a recycled view's earlier image is cleared.
        if (!imageUrl.isNullOrEmpty()){
            // Loading and clearing both go through the adapter's context.
            GlideApp.with(context).load(imageUrl).into(iv)
        } else {
            GlideApp.with(context).clear(iv)
        }
    }
}
