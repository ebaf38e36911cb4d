/*
 * Banner page adapter for Element items. It reuses common_item_banner, and on each bind a Coil
 * request loads the element's image URL into iv_banner, without the rounded corners that
 * CommonBannerAdapter applies.
 */
package com.bradafen.common.adapter

import android.widget.ImageView
import coil.request.ImageRequest
import com.bradafen.common.R
import com.bradafen.common.model.Element
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder

class CommonHomeBannerAdapter : BaseBannerAdapter<Element>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.common_item_banner
    }


    override fun bindData(
        holder: BaseViewHolder<Element>,
        data: Element,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_banner)
        val url = data.image

        val imageLoader = coil.Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
}
