/*
 * Renders a multi-type list with four registered providers and picks each row's provider from the
 * type its item reports.
 */
package com.bradafen.mall.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bradafen.mall.adapter.provider.McdonaldGirdProvider
import com.bradafen.mall.adapter.provider.McdonaldImgProvider
import com.bradafen.mall.adapter.provider.McdonaldListProvider
import com.bradafen.mall.adapter.provider.McdonaldTitleProvider
import com.bradafen.mall.model.IGoodsMcdonaldType

class ProviderMcdonaldAdapter : BaseProviderMultiAdapter<IGoodsMcdonaldType>(null) {

    init {
        addItemProvider(McdonaldImgProvider())
        addItemProvider(McdonaldTitleProvider())
        addItemProvider(McdonaldListProvider())
        addItemProvider(McdonaldGirdProvider())
    }

    override fun getItemType(data: List<IGoodsMcdonaldType>, position: Int): Int {
        // Types 1 to 4 pass through unchanged and every other value becomes -1; for example, an
        // item reporting 7 is given type -1.
        return when (data[position].getItemType()) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> -1
        }
    }

}
