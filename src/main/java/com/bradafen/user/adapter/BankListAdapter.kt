/*
 * Binds bank card rows from PayCardBean: the bank name, the formatted card number, the card type
 * text, a logo and a gradient background. The logo is loaded asynchronously with Coil. A bundled
 * bank icon serves as the placeholder, the error image and the fallback when there is no logo.
 * convert hands the parsed colors of the "|"-separated bankcolor to shapeSolid, which builds the
 * rounded gradient background.
 */
package com.bradafen.user.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.model.item.PayCardBean
import com.bradafen.common.utils.SpaceStrUtils
import com.bradafen.ui.bannerview.utils.BannerUtils
import com.bradafen.user.R

class BankListAdapter : BaseQuickAdapter<PayCardBean, BaseViewHolder>(R.layout.user_item_bank_list) {

    /**
     * Builds a top-to-bottom gradient from arr and sets a corner radius of roundRadius dp,
     * converted to pixels. This replaces whatever background the view had.
     */
    private fun shapeSolid(v: View, roundRadius: Int, arr: IntArray) {
        val shape = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, arr)
        shape.useLevel = true
        shape.cornerRadius = BannerUtils.dp2px(roundRadius.toFloat()).toFloat()
        v.background = shape
    }

    override fun convert(helper: BaseViewHolder, item: PayCardBean) {

        helper.setText(R.id.bank_list_item_bankname, item.bankname)
        // cardNo is turned into a string before SpaceStrUtils.formatCardx formats it.
        helper.setText(R.id.bank_list_item_bankcardNo, SpaceStrUtils.formatCardx(item.cardNo.toString()))
        // Only "P1" and "P2" set the type text; other values clear it.
        when (item.cardType) {
            "P1" -> helper.setText(R.id.bank_list_item_banktype, "储蓄卡")
            "P2" -> helper.setText(R.id.bank_list_item_banktype, "信用卡")
            else -> helper.setText(R.id.bank_list_item_banktype, "")
        }
        // A null logo uses the bundled icon directly, with no request.
        if (item.logo != null) {
            val toTarget = helper.getView<ImageView>(R.id.bank_list_item_bankicon)
            //使用 Coil 加载图片
            val url = item.logo.toString()
            toTarget.apply {
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .error(com.bradafen.common.R.mipmap.icon_bank_zs)
                    .placeholder(com.bradafen.common.R.mipmap.icon_bank_zs)
                    .target(this)
                    .build()

                val imageLoader = Coil.imageLoader(context)
                // Enqueued asynchronously, so the placeholder shows until the load ends.
                imageLoader.enqueue(request)
            }
        } else {
            helper.setImageResource(R.id.bank_list_item_bankicon, com.bradafen.common.R.mipmap.icon_bank_zs)
        }

        // Each "|" part must be a color that Color.parseColor accepts, or it throws
        // IllegalArgumentException. For example, "#FF0000|#0000FF" gives a red-to-blue gradient. A
        // null or empty value leaves the background as it is.
        if (!item.bankcolor.isNullOrEmpty()) {
            val colorList = item.bankcolor?.split("|")
            val intColorList = ArrayList<Int>()
            for (i in colorList!!.indices) {
                intColorList.add(Color.parseColor(colorList[i]))
            }
            //渐变背景
            shapeSolid(helper.getView(R.id.bank_list_item_ll), 4, intColorList.toIntArray())
        }
    }

}
