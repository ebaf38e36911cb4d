/*
 * Binds GoodsBean items into a BaseQuickAdapter grid with load-more support. convert builds a
 * tracking tag from the source string and row position. handleGoodsItem uses that tag while it
 * loads the cover image, formats the price, puts an icon before overseas item names, and wires the
 * row click. A click opens goods detail and logs an analytics event. initFrom swaps the source
 * string for rows bound later.
 */
package com.bradafen.common.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import coil.request.ImageRequest
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.CommonConstants
import com.bradafen.common.R
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.common.utils.AmountUtils

class CommonGoodsAdapter(layoutResId: Int = R.layout.common_item_goods_layout, from: String = "") :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    /**
     * Source prefix of the tracking tag; it can be replaced through initFrom.
     */
    private var mFrom = from
    private var itemHeight = ((ScreenUtils.getScreenWidth() - DisplayUtil.dp2px(40f)) / 2 * CommonConstants.GOODS_ITEM_RATIO).toInt()

    override fun convert(helper: BaseViewHolder, item: GoodsBean) {
        // For example, mFrom "home" at layoutPosition 3 gives "home.3"; with the default empty
        // from it is ".3".
        val from = mFrom + "." + helper.layoutPosition
        handleGoodsItem(context, helper, item, from)
    }

    private fun handleGoodsItem(
        context: Context,
        helper: BaseViewHolder,
        item: GoodsBean?,
        from: String = ""
    ) {
        val ivImg = helper.getView<ImageView>(R.id.iv_goods_img)
        // A null item gives a null URL, and Coil then shows the error color, which is the same as
        // the placeholder.
        val url = item?.headImageUrl

        val imageLoader = coil.Coil.imageLoader(ivImg.context)
        val request = ImageRequest.Builder(ivImg.context)
            .data(url)
            .target(ivImg)
            .placeholder(R.color.common_color_placeholder)
            .error(R.color.common_color_placeholder)
            .build()
        imageLoader.enqueue(request)



        // The integral-price row is always hidden in this binding.
        helper.setGone(R.id.ll_integral_price, true)
        //处理价格
        val discountPriceTv = helper.getView<TextView>(R.id.tv_discount_price)
        // Falls back to minDiscountPrice when discountPrice is null or empty.
        var discountPrice = item?.discountPrice
        if (TextUtils.isEmpty(discountPrice)) {
            discountPrice = item?.minDiscountPrice
        }
        // Amount in bold 16sp, then the unit label at 11sp; if getAmountValue returns null, only
        // the label is shown.
        SpanUtils.with(discountPriceTv)
            .append(AmountUtils.getAmountValue(discountPrice) ?: "")
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setFontSize(16, true)
            .append(" 福卡元")
            .setFontSize(11, true)
            .create()

        val strBuilder = StringBuilder()
        // 如果是海淘商品，显示icon
        if (item != null && item.ifOverseasTao == 1) {
            // The five-character marker plus a space goes in front of the name, so an ImageSpan
            // can cover the marker.
            strBuilder.append(StringBuilder().append("#sea#").append(" ").toString())
        }
        strBuilder.append(item?.name)
        val textSpannable = SpannableString(strBuilder.toString())
        if (item != null && item.ifOverseasTao == 1) {
            val drawable =
                context.resources.getDrawable(R.mipmap.common_icon_over_sea)
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            // The marker is always at index 0 here, so the span covers 0 to 5 and the following
            // space separates the icon from the name.
            textSpannable.setSpan(
                ImageSpan(drawable),
                strBuilder.indexOf("#sea#"),
                strBuilder.indexOf("#sea#") + 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tv_good_name, textSpannable)
        helper.setText(R.id.tv_sale_price, item?.minSalePriceDes)
        // A null item makes the click do nothing. Otherwise the detail screen opens first, and the
        // analytics event carries the same from tag.
        helper.itemView.click {
            item?.let {
                RouterActivityStart.startGoodsDetailActivity(
                    it.id,
                    from
                )
            }
            item?.let { AnalyseUtil.goodsClick(from, item.id, item.name) }
        }
    }


    /**
     * Only rows bound afterwards pick up the new prefix; rows already shown keep the old tag in
     * their click handlers until rebound.
     */
    fun initFrom(from: String) {
        mFrom = from
    }

    /**
     * Supplies the module that BaseQuickAdapter uses for load-more, because this adapter
     * implements LoadMoreModule.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }


}
