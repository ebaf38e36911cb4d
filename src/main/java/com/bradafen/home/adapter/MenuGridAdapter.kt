/*
 * Renders menu grid cells, each with a Coil-loaded icon and a title, and sends cell clicks into
 * the adapter's own item-click handling.
 */
package com.bradafen.home.adapter

import android.widget.ImageView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.model.item.HomeRecommendItemBean
import com.bradafen.home.R

/**
 * 首页标签适配器
 *
 */
class MenuGridAdapter(menuList: List<HomeRecommendItemBean>) :
    BaseQuickAdapter<HomeRecommendItemBean, BaseViewHolder>(R.layout.home_menu_item, menuList as MutableList<HomeRecommendItemBean>) {
    override fun convert(helper: BaseViewHolder, item: HomeRecommendItemBean) {
        val ivMenuIcon = helper.getView<ImageView>(R.id.item_menu_icon)
        val image = item.icon
        ivMenuIcon.load(image)
        helper.setText(R.id.item_menu_title, item.title)

        // The position comes from getItemPosition(item) when the click happens, not from the bind,
        // so it reflects where the item sits in the data at tap time.
        helper.itemView.click {
            setOnItemClick(it, getItemPosition(item))
        }
    }

}
