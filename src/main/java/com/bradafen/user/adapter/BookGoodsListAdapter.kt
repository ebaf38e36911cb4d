/*
 * Binds booked-goods rows from BookGoodsModel: the goods image, name and price, the start time of
 * the flash sale, and a buy button. The button's label and enabled state follow the marketing
 * activity. init registers tv_go_buy as a child click view, so the host handles buy taps.
 */
package com.bradafen.user.adapter

import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.extension.changeMoneyStyle
import com.bradafen.common.model.BookStatus
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.model.MarketActivity
import com.bradafen.user.R
import com.bradafen.user.model.BookGoodsModel

class BookGoodsListAdapter :
    BaseQuickAdapter<BookGoodsModel, BaseViewHolder>(R.layout.user_item_book_goods_layout) {
    override fun convert(holder: BaseViewHolder, item: BookGoodsModel) {
        // Both nested objects are nullable, and every later read uses safe calls.
        val goodsBean: GoodsBean? = item?.goodsSpu
        val marketActivity: MarketActivity? = item?.marketingActivity
        val toTarget = holder.getView<ImageView>(R.id.iv_goods_img)
        //使用 Coil 加载图片
        val url = goodsBean?.headImageUrl
        toTarget.apply {

            // No placeholder or error image is set, so a failed or null url leaves the view as it
            // was.
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .build()

            val imageLoader = Coil.imageLoader(context)
            imageLoader.enqueue(request)
        }

        holder.setText(R.id.tv_good_name, goodsBean?.name)
        holder.setText(
            R.id.tv_sale_price,
            "¥${goodsBean?.minSalePrice}/".changeMoneyStyle()
        )

        // Start time is set only when a seckill activity exists; otherwise the field is cleared.
        marketActivity?.marketingSeckillActivity?.let {
            // buyStartTime is formatted with the pattern "yyyy年MM月dd日 HH:mm" and then has "开抢"
            // added after it.
            holder.setText(
                R.id.tv_start_time,
                "${DateUtil.getDate(it.buyStartTime, "yyyy年MM月dd日 HH:mm")}开抢"
            )
        } ?: holder.setText(R.id.tv_start_time, "")
        val tvGoBuy = holder.getView<TextView>(R.id.tv_go_buy)
        tvGoBuy.text = marketActivity?.buttonText
        // The button is enabled only when the status equals STATUS_PANIC_BUY's value, so a null
        // activity leaves it disabled.
        tvGoBuy.isEnabled = marketActivity?.status == BookStatus.STATUS_PANIC_BUY.value
    }

    init {
        addChildClickViewIds(R.id.tv_go_buy)
    }
}
