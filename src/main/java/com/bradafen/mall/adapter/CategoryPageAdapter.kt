/*
 * Shows categories as a sectioned list. Header items use the title layout and only get their name.
 * Child items use the child layout and show a name plus an image loaded asynchronously with Coil.
 */
package com.bradafen.mall.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.R
import com.bradafen.mall.model.CategoryModel

class CategoryPageAdapter
    : BaseSectionQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.mall_item_category_title, R.layout.mall_item_category_child) {
    override fun convert(helper: BaseViewHolder, item: CategoryModel) {
        helper.setText(R.id.tv_category_name, item.name)
        val iv_category: ImageView = helper.getView(R.id.iv_category_img)
        val imgUrl = item.imgUrl
        val imageLoader = Coil.imageLoader(iv_category.context)
        // The placeholder color is used both while loading and on failure, so a recycled cell
        // shows a neutral color until the new image arrives or fails.
        val request = ImageRequest
            .Builder(iv_category.context)
            .data(imgUrl)
            .target(iv_category)
            .placeholder(com.bradafen.common.R.color.common_color_placeholder)
            .error(com.bradafen.common.R.color.common_color_placeholder)
            .build()
        imageLoader.enqueue(request)
    }

    override fun convertHeader(helper: BaseViewHolder, item: CategoryModel) {
        helper.setText(R.id.tv_category_title, item.name)
    }

}
