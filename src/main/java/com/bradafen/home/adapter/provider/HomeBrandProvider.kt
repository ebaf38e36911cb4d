/*
 * Renders the brand row: an optional module background, an optional coloured title, and a
 * four-column grid of brand images whose taps are forwarded to CommonComponentClickHelper. Each
 * call to convert builds a new inner CouponAdapter and feeds it the module's element list. Because
 * view holders are recycled, the grid's spacing decoration is added only the first time a
 * RecyclerView is bound. The mCouponAdapter field therefore always holds the adapter of the most
 * recently bound row.
 */
package com.bradafen.home.adapter.provider

import android.app.Activity
import android.graphics.Color
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.common.extension.loadBg
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.utils.RegularUtils
import com.bradafen.home.R
import com.bradafen.home.model.HomeBrand
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.home.widget.RecommendBrandDecoration
import com.bradafen.ui.imageview.RoundedImageView

class HomeBrandProvider(context: Activity?) : BaseItemProvider<IHomeRecommendType>() {
    /**
     * Construction fails unless the context is a non-null FragmentActivity.
     */
    private val activity = context as FragmentActivity
    override val layoutId: Int get() = R.layout.home_item_recommend_brand

    override val itemViewType: Int get() = 11

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val brand = data as HomeBrand
        val module = brand.module
        val list = module.elements
        val container = helper.getView<ConstraintLayout>(R.id.container)
        val background = brand.module.background
        // Without a background in the module, the container keeps whatever background it already
        // has.
        if (background != null) {
            container.loadBg(context, background.image, background.color, R.mipmap.home_icon_brand_bg, false)
        }
        val title = module.title
        if (null != title) {
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            tvTitle.text = title.value
            // This check guards Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse.
            if (RegularUtils.isValidColor(title.color)) {
                tvTitle.setTextColor(Color.parseColor(title.color))
            }
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_goods_list)
        // Four brand images per row.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        mCouponAdapter = CouponAdapter()
        // Recycled holders keep their decorations, so without this check every rebind would add
        // another 8f spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(RecommendBrandDecoration(8f))
        }
        recyclerView.adapter = mCouponAdapter
        mCouponAdapter.setNewInstance(list as MutableList<Element>?)
    }

    /**
     * Replaced on every convert, so it refers only to the adapter of the last bound row.
     */
    private lateinit var mCouponAdapter: CouponAdapter

    inner class CouponAdapter(layoutResId: Int = R.layout.home_brand_item) :
        BaseQuickAdapter<Element, BaseViewHolder>(layoutResId) {

        /**
         * Loads the brand image into the rounded view with Coil. A tap sends the element's
         * targetAction to the shared click helper together with a fixed source label.
         */
        override fun convert(helper: BaseViewHolder, item: Element) {
            val mCivBanner = helper.itemView.findViewById<RoundedImageView>(R.id.iv_brand_img)
            val bannerUrl = item.image
            mCivBanner.load(bannerUrl) {
                target(mCivBanner)
            }
            helper.itemView.click {
                item?.let {
                    CommonComponentClickHelper.homeComponentClick(it.targetAction, "首页品牌")
                }
            }
        }
    }
}
