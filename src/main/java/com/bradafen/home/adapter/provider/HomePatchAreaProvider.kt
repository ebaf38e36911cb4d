/*
 * Binds the home patch area: an optional background and a two-column grid of image tiles, one per
 * module element. Each bind builds a fresh PatchAreaAdapter, sets it on the recycler and hands it
 * the element list. The inner adapter loads each tile's image and wires its click.
 */
package com.bradafen.home.adapter.provider

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.extension.loadBg
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.home.R
import com.bradafen.home.model.HomePatchArea
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.widget.HomePatchAreaDecoration
import com.bradafen.ui.imageview.RoundedImageView

class HomePatchAreaProvider : BaseItemProvider<IHomeRecommendType>() {

    /**
     * Holds only the adapter created by the most recent bind; each convert replaces it.
     */
    private lateinit var mCouponAdapter: PatchAreaAdapter

    /**
     * Items whose type is 14 are bound by this provider.
     */
    override val itemViewType: Int get() = 14

    override val layoutId: Int get() = R.layout.home_item_recommend_patch_area_layout

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val homePatchArea = data as HomePatchArea
        val elements = homePatchArea.module.elements
        val container = helper.getView<ConstraintLayout>(R.id.container)
        val background = homePatchArea.module.background
        if (background != null) {
            container.loadBg(context, background.image, background.color, null, false)
        }
        val rv = helper.getView<RecyclerView>(R.id.rv_goods_list)
        rv.layoutManager = GridLayoutManager(context, 2)
        mCouponAdapter = PatchAreaAdapter()
        // A recycled RecyclerView keeps its decorations across binds, so the spacing decoration is
        // added only the first time; adding it on each bind would stack the spacing.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(HomePatchAreaDecoration(15f))
        }
        rv.adapter = mCouponAdapter
        mCouponAdapter.setNewInstance(elements as MutableList<Element>?)
    }

    inner class PatchAreaAdapter(layoutResId: Int = R.layout.home_patch_item) : BaseQuickAdapter<Element, BaseViewHolder>(layoutResId) {
        /**
         * Each tile starts an asynchronous Coil load of its element's image into the rounded image
         * view and routes taps with the patch-area label and the element's text.
         */
        override fun convert(helper: BaseViewHolder, item: Element) {
            val ivBrandImg = helper.itemView.findViewById<RoundedImageView>(R.id.iv_patch_img)
            val url = item.image
            Coil.imageLoader(ivBrandImg.context).enqueue(
                    ImageRequest.Builder(ivBrandImg.context).data(url).target(ivBrandImg).build()
            )
            helper.itemView.click {
                CommonComponentClickHelper.homeComponentClick(item.targetAction, "首页补丁区", item.text.value)
            }
        }
    }
}
