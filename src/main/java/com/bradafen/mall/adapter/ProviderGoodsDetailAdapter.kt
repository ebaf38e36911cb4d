/*
 * Drives the goods detail screen as a multi-type list in which each item reports its own view type
 * and the provider registered for that type renders it. The constructor registers nine providers
 * and keeps references to the banner and image providers. These references let the adapter pause
 * banner video when a type-1 row detaches and forward onDestroy to the image provider. Load-more
 * support comes from a BaseLoadMoreModule bound to this adapter, and the ActionListener is handed
 * only to the goods info provider.
 */
package com.bradafen.mall.adapter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.mall.adapter.provider.GoodsBannerProvider
import com.bradafen.mall.adapter.provider.GoodsEvaluateProvider
import com.bradafen.mall.adapter.provider.GoodsImgProvider
import com.bradafen.mall.adapter.provider.GoodsImgTitleProvider
import com.bradafen.mall.adapter.provider.GoodsInfoProvider
import com.bradafen.mall.adapter.provider.GoodsRecommendProvider
import com.bradafen.mall.adapter.provider.GoodsRecommendTitleProvider
import com.bradafen.mall.adapter.provider.GoodsRecommendTopicProvider
import com.bradafen.mall.adapter.provider.GoodsShopProvider
import com.bradafen.mall.model.IGoodsDetailType

class ProviderGoodsDetailAdapter(context: Activity?, listener: ActionListener) : BaseProviderMultiAdapter<IGoodsDetailType>(null), LoadMoreModule {


    private val mBannerProvider: GoodsBannerProvider
    private val mGoodsImgProvider: GoodsImgProvider
    private val mContext: Activity

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

    override fun getItemType(data: List<IGoodsDetailType>, position: Int): Int {
        return data[position].getItemType()
    }

    init {
        // The context must be a FragmentActivity; a null or any other Activity makes this cast
        // throw, and construction fails.
        mContext = context as FragmentActivity
        mBannerProvider = GoodsBannerProvider(mContext)
        mGoodsImgProvider = GoodsImgProvider()

        addItemProvider(mBannerProvider)
        addItemProvider(GoodsInfoProvider(listener))
        addItemProvider(GoodsShopProvider())
        addItemProvider(GoodsEvaluateProvider())
        addItemProvider(GoodsImgTitleProvider())
        addItemProvider(mGoodsImgProvider)
        addItemProvider(GoodsRecommendTitleProvider())
        addItemProvider(GoodsRecommendProvider())
        addItemProvider(GoodsRecommendTopicProvider())
    }

    /**
     * The adapter never calls this itself; the owning screen has to call it so the image
     * provider's own onDestroy runs.
     */
    fun onDestroy() {
        mGoodsImgProvider.onDestroy()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val type = holder.itemViewType
        // Detaching a row of view type 1 pauses the banner provider's video; rows of other types
        // are left alone.
        if (type == 1) {
            mBannerProvider.pauseVideo()
        }
    }


    // 定义 Action
    interface ActionListener {
        fun choiceGoodsSpec()     //选规格
        fun choiceAddress()       //选地址
        fun applyCard()           //领券
    }

}
