/*
 * Drives the home feed as a multi-type list. Each row implements IHomeRecommendType, and
 * getItemType returns that row's itemType. The library uses this value to choose the registered
 * provider that binds the row. The class also implements LoadMoreModule so the list can page in
 * more rows.
 */
package com.bradafen.home.adapter

import android.app.Activity

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bradafen.home.adapter.provider.HomeBannerProvider
import com.bradafen.home.adapter.provider.HomeBrandProvider
import com.bradafen.home.adapter.provider.HomeCouponProvider
import com.bradafen.home.adapter.provider.HomeMagicCubeProvider
import com.bradafen.home.adapter.provider.HomeMenuProvider
import com.bradafen.home.adapter.provider.HomePatchAreaProvider
import com.bradafen.home.adapter.provider.HomeRecommendGoodsProvider
import com.bradafen.home.adapter.provider.HomeRecommendTitleProvider
import com.bradafen.home.adapter.provider.HomeRecommendTopicProvider
import com.bradafen.home.adapter.provider.HomeSecKillProvider
import com.bradafen.home.adapter.provider.HomeTopComponentProvider
import com.bradafen.home.model.IHomeRecommendType

/**
 * Starts with null data, so rows arrive later through the base class's data setters.
 */
class ProviderHomeAdapter(context: Activity?, fragment: Fragment?) : BaseProviderMultiAdapter<IHomeRecommendType>(null), LoadMoreModule {

    /**
     * Kept as a field as well as registered, and it is the only provider that receives the
     * fragment.
     */
    private var homeBannerProvider: HomeBannerProvider
    private val mContext = context

    /**
     * 在这里进行类型的绑定
     * BaseProviderMultiAdapter需要一个ItemProvider
     */
    init {
        // Providers are added once, at construction. The activity goes to the banner, coupon,
        // seckill and brand providers, and the rest take no arguments.
        homeBannerProvider = HomeBannerProvider(context, fragment)
        addItemProvider(homeBannerProvider)
        addItemProvider(HomeMenuProvider())
        addItemProvider(HomeTopComponentProvider())
        addItemProvider(HomeCouponProvider(context))
        addItemProvider(HomeSecKillProvider(context))
        addItemProvider(HomeBrandProvider(context))
        addItemProvider(HomeRecommendTitleProvider())
        addItemProvider(HomeRecommendGoodsProvider())
        addItemProvider(HomePatchAreaProvider())
        addItemProvider(HomeRecommendTopicProvider())
        addItemProvider(HomeMagicCubeProvider())
    }


    override fun getItemType(
        data: List<IHomeRecommendType>,
        position: Int
    ): Int {
        //根据模块类型获取布局
        return data[position].itemType
    }

    /**
     * Because the class implements LoadMoreModule, the library calls this to build the load-more
     * helper, which here is bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
