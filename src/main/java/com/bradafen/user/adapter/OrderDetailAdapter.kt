/*
 * Shows order details through four registered providers and exposes taps on two after-sales views.
 * Each row's type is taken from the item's own itemType.
 */
package com.bradafen.user.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bradafen.user.R
import com.bradafen.user.adapter.provider.EmptyProvider
import com.bradafen.user.adapter.provider.OrderDetailGoodsProvider
import com.bradafen.user.adapter.provider.OrderDetailShopProvider
import com.bradafen.user.adapter.provider.OrderDetailShopRemarksProvider
import com.bradafen.user.model.IOrderDetailType

@StabilityInferred(parameters = 0)
class OrderDetailAdapter : BaseProviderMultiAdapter<IOrderDetailType>() {
    init {
        addItemProvider(OrderDetailGoodsProvider())
        addItemProvider(OrderDetailShopProvider())
        addItemProvider(OrderDetailShopRemarksProvider())
        addItemProvider(EmptyProvider())
        // Taps on these view ids inside a row go to the adapter's child-click listener. The
        // adapter itself does not handle them.
        addChildClickViewIds(R.id.tv_apply_after_sales_service)
        addChildClickViewIds(R.id.tv_after_sales_service_desc)

    }

    /**
     * Types 1, 2 and 3 pass through unchanged. Any other value, such as 0 or 4, becomes -1.
     */
    override fun getItemType(data: List<IOrderDetailType>, position: Int): Int {
        return when (data[position].itemType) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> -1
        }
    }
}
