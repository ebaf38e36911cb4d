/*
 * Shows a recommendation list of Element rows through two registered item providers, chosen per
 * row by componentId, and attaches a load-more module to itself.
 */
package com.bradafen.common.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bradafen.common.model.Element

class CommonRecommendAdapter : BaseProviderMultiAdapter<Element>(), LoadMoreModule {

    companion object {
        //商品
        const val ITEM_TYPE_RECOMMEND_GOODS = 1001
        //主题
        const val ITEM_TYPE_RECOMMEND_TOPIC = 1000
    }

    init {
        addItemProvider(CommonRecommendGoodsProvider())
        addItemProvider(CommonRecommendTopicProvider())
    }

    override fun getItemType(data: List<Element>, position: Int): Int {
        val componentId = data[position]?.componentId
        // Only componentId 0 maps to the topic type; any other value, including null, maps to
        // goods.
        return if (componentId == 0) ITEM_TYPE_RECOMMEND_TOPIC else ITEM_TYPE_RECOMMEND_GOODS
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
