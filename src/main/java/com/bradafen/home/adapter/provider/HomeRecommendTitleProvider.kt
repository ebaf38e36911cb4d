/*
 * Shows the recommend-feed title image taken from the module background, or clears the image when
 * there is no URL.
 */
package com.bradafen.home.adapter.provider

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.R
import com.bradafen.home.model.HomeFeedTitle
import com.bradafen.home.model.IHomeRecommendType

class HomeRecommendTitleProvider : BaseItemProvider<IHomeRecommendType>() {

    /**
     * Items whose type is 12 are bound by this provider.
     */
    override val itemViewType: Int get() = 12

    override val layoutId: Int get() = R.layout.common_recommend_title_layout

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val homeFeedTitle = data as HomeFeedTitle
        val background = homeFeedTitle.module.background
        val imgUrl = background?.image
        // With no image URL nothing is loaded, so the recycled view's previous image is cleared.
        val img = helper.getView<ImageView>(R.id.iv_recommend_title)
        // isNullOrEmpty covers both a missing background and an empty image field, since imgUrl is
        // null whenever background is.
        if (!imgUrl.isNullOrEmpty()) {
            Coil.imageLoader(img.context).enqueue(
                    ImageRequest.Builder(img.context).data(imgUrl).target(img).build()
            )
        } else {
            img.setImageDrawable(null)
        }
    }
}
