/*
 * Banner page adapter whose items are plain image URL strings. Each page inflates
 * common_item_img_banner, and on bind a Coil request loads the string straight into iv_banner with
 * no transformation or placeholder.
 */
package com.bradafen.common.adapter

import android.widget.ImageView
import coil.request.ImageRequest
import com.bradafen.common.R
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder

class CommonImgsBannerAdapter : BaseBannerAdapter<String>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.common_item_img_banner
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        val url = data

        // Coil.imageLoader returns the shared loader, so its memory cache is shared with the other
        // adapters.
        val imageLoader = coil.Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
}
