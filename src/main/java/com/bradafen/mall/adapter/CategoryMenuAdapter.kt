/*
 * Renders one category name per row of a side menu and styles the row by the item's isSelect flag.
 * Selected names are primary-colored, 18sp and bold; all others are dark gray, 14sp and normal.
 */
package com.bradafen.mall.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.ResUtil
import com.bradafen.mall.R
import com.bradafen.mall.model.CategoryResModel

class CategoryMenuAdapter : BaseQuickAdapter<CategoryResModel, BaseViewHolder>(R.layout.mall_item_category_menu) {
    override fun convert(helper: BaseViewHolder, item: CategoryResModel) {
        val tvCategoryName: TextView = helper.getView(R.id.tv_category_name)
        helper.setText(R.id.tv_category_name, item.name)
        // Both branches set color, size and typeface together because row views are recycled. If
        // any of these were dropped from the else branch, a previously selected row's style would
        // stay on an unselected one.
        if (item.isSelect) {
            helper.setTextColor(R.id.tv_category_name, ResUtil.getColor(com.bradafen.common.R.color.common_color_primary))
            tvCategoryName.textSize = 18F
            tvCategoryName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper.setTextColor(R.id.tv_category_name, ResUtil.getColor(com.bradafen.common.R.color.common_text_dark_gray))
            tvCategoryName.textSize = 14F
            tvCategoryName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
