/*
 * Banner page adapter for HomeRecommendItemBean items. Each page inflates common_item_banner, and
 * on bind a Coil request loads the bean's icon URL into iv_banner with rounded corners.
 */
package com.bradafen.common.adapter

import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.bradafen.common.R
import com.bradafen.common.model.item.HomeRecommendItemBean
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder

class CommonBannerAdapter : BaseBannerAdapter<HomeRecommendItemBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.common_item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<HomeRecommendItemBean>,
        data: HomeRecommendItemBean,
        position: Int,
        pageSize: Int
    ) {

        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        val url = data.icon

        val imageLoader = coil.Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .transformations(RoundedCornersTransformation(4f, 4f, 4f, 4f))
            .build()
        // enqueue is asynchronous, so bindData returns before the image is shown.
        imageLoader.enqueue(request)
    }
}
