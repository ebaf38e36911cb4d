/*
 * Renders each CreditCardProduct as one banner page. The layout comes from getLayoutId, and
 * bindData loads the product's image URL into that page's ImageView. The load goes through Coil's
 * shared image loader as an asynchronous request, so the image shows up after binding has
 * returned.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.BaseViewHolder
import com.bradafen.user.R
import com.bradafen.user.model.CreditCardProduct

/**
 * Describe : 富卡卡产品
 */
class CreditCardBannerViewAdapter: BaseBannerAdapter<CreditCardProduct>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.user_fuka_credit__item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<CreditCardProduct>,
        data: CreditCardProduct,
        position: Int,
        pageSize: Int
    ) {
        holder.findViewById<ImageView>(R.id.iv_banner).apply {
            val url = data.creditProductImageUrl
            val imageLoader: ImageLoader = Coil.imageLoader(this.context)
            val builder = ImageRequest.Builder(this.context).data(url).target(this)
            // Coil measures these radii in pixels and applies the same value, 10, to every corner,
            // so the rounding looks smaller on denser screens.
            builder.transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
            imageLoader.enqueue(builder.build())
        }
    }

}
