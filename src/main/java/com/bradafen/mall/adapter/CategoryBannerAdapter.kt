/*
 * Binds each banner page to the shared common banner layout and loads the model's image URL into
 * that page's ImageView asynchronously through Coil's singleton image loader.
 */
package com.bradafen.mall.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.bradafen.common.R
import com.bradafen.mall.model.CategoryBannerModel
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder

class CategoryBannerAdapter : BaseBannerAdapter<CategoryBannerModel>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.common_item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<CategoryBannerModel>,
        data: CategoryBannerModel,
        position: Int,
        pageSize: Int
    ) {
        // The request targets this view directly and sets no placeholder or error image. Until the
        // request finishes, the view keeps whatever it showed before.
        val iv_banner: ImageView = holder.findViewById(R.id.iv_banner)
        iv_banner.let {
            val imgUrl = data.imgUrl
            val imageLoader = Coil.imageLoader(it.context)
            val request = ImageRequest
                .Builder(it.context)
                .data(imgUrl)
                .target(it)
                .build()
            imageLoader.enqueue(request)

        }
    }
}
