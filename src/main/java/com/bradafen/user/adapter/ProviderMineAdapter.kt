/*
 * Builds a multi-type list from five providers and adds load-more paging. Each item reports its
 * own type, and that type selects the provider that draws the row.
 */
package com.bradafen.user.adapter

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bradafen.user.adapter.provider.MineBannerProvider
import com.bradafen.user.adapter.provider.MineCommonProvider
import com.bradafen.user.adapter.provider.MineRecommendGoodsProvider
import com.bradafen.user.adapter.provider.MineRecommendTitleProvider
import com.bradafen.user.adapter.provider.MineTopicProvider
import com.bradafen.user.model.IMineType

@StabilityInferred(parameters = 0)
class ProviderMineAdapter(context: Activity?, fragment: Fragment) :
    BaseProviderMultiAdapter<IMineType>(), LoadMoreModule {

    private val mContext = context
    /**
     * The fragment is passed only to the banner provider; the other providers are created without
     * it.
     */
    private var mineBannerProvider = MineBannerProvider(fragment)

    init {
        addItemProvider(mineBannerProvider)
        addItemProvider(MineTopicProvider())
        addItemProvider(MineRecommendGoodsProvider())
        addItemProvider(MineCommonProvider())
        addItemProvider(MineRecommendTitleProvider())
    }

    /**
     * Returns a load-more module built on this adapter itself. The adapter passed in as an
     * argument is not read.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }


    /**
     * itemType is used as is, with no mapping. It must equal the type of one of the registered
     * providers.
     */
    override fun getItemType(data: List<IMineType>, position: Int): Int {
        return data[position].itemType
    }
}
