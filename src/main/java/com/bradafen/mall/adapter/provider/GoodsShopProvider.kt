/*
 * Renders the merchant section of a goods-detail list: a row with the merchant's name and logo,
 * plus a horizontal strip of that merchant's goods. convert casts the item to GoodsShopModel and
 * hides the whole row when there is no merchant. Otherwise it loads the logo with Coil and feeds
 * merchantBean.spuList into a fresh inner GoodsAdapter kept in mGoodsAdapter. A tap on the
 * go-to-merchant view reaches onChildClick and opens the shop page, and a tap on a goods cell
 * opens that goods' detail page; both also send an analytics event.
 */
package com.bradafen.mall.adapter.provider

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.ability.umeng.analyse.AnalyseUtil
import com.bradafen.base.extension.click
import com.bradafen.common.model.GoodsBean
import com.bradafen.common.router.RouterActivityStart
import com.bradafen.mall.R
import com.bradafen.mall.model.GoodsShopModel
import com.bradafen.mall.model.IGoodsDetailType

class GoodsShopProvider : BaseItemProvider<IGoodsDetailType>() {
    init {
        // Registering the id here is what makes the owning adapter route taps on this view to
        // onChildClick; without it the merchant button does nothing.
        addChildClickViewIds(R.id.tv_merchant_go)
    }

    override val layoutId: Int get() {
        return R.layout.mall_item_goods_shop
    }

    override val itemViewType: Int get() {
        return 4
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        // The cast assumes every type-4 item handed to this provider is a GoodsShopModel; any
        // other IGoodsDetailType would throw here.
        val item = data as GoodsShopModel
        if (item.merchantBean == null) {
            // Hiding the item view and returning early skips the logo and goods strip, so a row
            // without merchant data shows nothing.
            helper.itemView.isVisible = false
            return
        } else {
            helper.itemView.isVisible = true
        }

        val merchantBean = item.merchantBean
        helper.setText(R.id.tv_merchant_name, merchantBean?.name)
        helper.getView<ImageView>(R.id.iv_merchant_logo).apply {
            val request = ImageRequest.Builder(context)
                .data(merchantBean?.logoUrl)
                .target(this)
                .placeholder(com.bradafen.common.R.mipmap.common_icon_shop)
                .error(com.bradafen.common.R.mipmap.common_icon_shop)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }

        val rvGoodsList = helper.getView<RecyclerView>(R.id.rv_goods_list)

        rvGoodsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mGoodsAdapter = GoodsAdapter()
        rvGoodsList.adapter = mGoodsAdapter
        // isNullOrEmpty covers both a null merchant or list and an empty list, so an empty spuList
        // hides the strip instead of leaving a blank row.
        if (!item.merchantBean?.spuList.isNullOrEmpty()) {
            mGoodsAdapter.setNewInstance(item.merchantBean?.spuList)
            rvGoodsList.isVisible = true
        } else {
            rvGoodsList.isVisible = false
        }
    }

    inner class GoodsAdapter constructor(@LayoutRes layoutResId: Int = R.layout.mall_item_shop_goods) :
        BaseQuickAdapter<GoodsBean, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: GoodsBean) {

            val target = holder.getView<ImageView>(R.id.iv_goods_img)
            Coil.imageLoader(target.context).enqueue(
                ImageRequest.Builder(target.context).data(item.headImageUrl).target(target).build()
            )
            holder.setText(R.id.tv_good_name, item.name)
            holder.setText(R.id.tv_sale_price, item.minSalePriceDes)
            // Each cell click opens the detail page for that goods' id and logs its id and name
            // under a fixed label.
            holder.itemView.click {
                item.let { data ->
                    RouterActivityStart.startGoodsDetailActivity(data.id)
                    AnalyseUtil.goodsClick("商品详情店铺", item.id, item.name)
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: IGoodsDetailType,
        position: Int
    ) {
        if (view.id == R.id.tv_merchant_go) {
            if (data is GoodsShopModel) {
                RouterActivityStart.startShopActivity(
                    data.merchantBean?.id,
                    data.merchantBean?.name ?: "",
                    data.merchantBean?.logoUrl
                )
                // A missing merchant id or name falls back to 0L or an empty string for the event,
                // while the shop page gets the nullable id and logo unchanged.
                AnalyseUtil.goMerchantClick(data.merchantBean?.id ?: 0L, data.merchantBean?.name ?: "")
            }

        }
    }

    private lateinit var mGoodsAdapter: GoodsAdapter
}
