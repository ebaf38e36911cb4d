/*
 * Binds BillFilterBean filter options into a list, restyling each row's ShapeTextView background,
 * stroke, typeface and text colour from the item's selected flag. The adapter only reads selected,
 * so callers toggle it and refresh the rows.
 */
package com.bradafen.blockchain.adapter

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.bradafen.blockchain.R
import com.bradafen.blockchain.bean.BillFilterBean

class BillFilterTypeAdapter : BaseQuickAdapter<BillFilterBean, BaseViewHolder>(R.layout.block_item_filter_type_layout) {


    override fun convert(holder: BaseViewHolder, item: BillFilterBean) {
        holder.setText(R.id.tv_tab,item.name)
        val tvTab=holder.getView<ShapeTextView>(R.id.tv_tab)
        val shapeBuilder=tvTab.shapeDrawableBuilder
        // Both branches set every styled property, so a recycled holder never keeps the previous
        // item's look.
        if (item.selected){
            shapeBuilder.setSolidColor(-0x90e)
            shapeBuilder.setStrokeWidth(1)
            tvTab.setTypeface(Typeface.DEFAULT_BOLD)
            tvTab.setTextColor(ContextCompat.getColor(holder.itemView.context, com.bradafen.common.R.color.common_color_light))
        }else{
            shapeBuilder.setSolidColor(-0xa0a0b)
            shapeBuilder.setStrokeWidth(0)
            tvTab.setTypeface(Typeface.DEFAULT)
            tvTab.setTextColor(ContextCompat.getColor(holder.itemView.context,com.bradafen.common.R.color.common_text_black))
        }
        // Applies the builder's changes to the view; until then the old background stays.
        shapeBuilder.intoBackground()
    }


}
