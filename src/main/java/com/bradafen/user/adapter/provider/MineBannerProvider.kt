/*
 * Binds the view-type 1 row of the mine list, which holds a banner and a four-column grid of
 * functions. convert casts the item to MineBanner, then shows each area only when its module is
 * present and hides it otherwise, so a recycled row never keeps a stale area visible. The banner
 * needs a lifecycle, taken from the fragment passed to the constructor.
 */
package com.bradafen.user.adapter.provider

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.helper.BannerHelper
import com.bradafen.ui.bannerview.BannerViewPager
import com.bradafen.user.R
import com.bradafen.user.adapter.MineFunctionAdapter
import com.bradafen.user.model.IMineType
import com.bradafen.user.model.MineBanner

class MineBannerProvider(var fragment: Fragment?) :
    BaseItemProvider<IMineType>() {

    private var mFragment: Fragment? = null

    init {
        mFragment = fragment
    }

    override val layoutId: Int
        get() = R.layout.user_item_banner_layout

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: IMineType) {
        //banner 区域
        val bannerView = helper.getView<BannerViewPager<com.bradafen.common.model.Element>>(R.id.banner)
        val bean: MineBanner = item as MineBanner
        if (bean.bannerModule !=null){
            val banner = bean.bannerModule
            val infos = banner?.elements
            // BannerHelper receives the fragment's lifecycle with the elements and the fixed key
            // mine_banner; with no fragment this call is skipped.
            mFragment?.lifecycle?.let {
                BannerHelper.initHomeBanner(it,bannerView,infos,false,"mine_banner")
            }
            bannerView.visibility = View.VISIBLE
        }else{
            bannerView.visibility = View.GONE
        }

        //常用功能区 区域
        val functionModule = bean.functionModule;
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerview)
        if (functionModule !=null){
            //GridLayoutManager
            val gridLayoutManager = GridLayoutManager(context,4)
            recyclerView.layoutManager = gridLayoutManager
            // A new layout manager and adapter are attached on every bind, built from the function
            // module's elements.
            val adapter = MineFunctionAdapter(functionModule.elements)
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
        }else{
            recyclerView.visibility = View.GONE
        }
    }
}
