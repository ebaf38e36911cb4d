/*
 * Renders every order row through one shared provider. It keeps that provider in step with the
 * cancel callback and the countdown helper held on the adapter. The callback reaches the provider
 * on every assignment, but the helper is copied only when setProviderCountDownHelper runs. That
 * call must therefore come after countDownHelper is set.
 */
package com.bradafen.user.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bradafen.common.utils.RvCountDownHelper
import com.bradafen.user.R
import com.bradafen.user.adapter.provider.OrderOtherProvider

@StabilityInferred(parameters = 0)
class OrderListAdapter : BaseProviderMultiAdapter<Any>() {

    /**
     * Because of this setter, the provider always holds the latest callback, whenever it is
     * assigned after construction.
     */
    var orderCancelRemoveData: ((state: Int) -> Unit)? = null
        set(value) {
            field = value
            orderOtherProvider?.orderCancelRemoveData = value
        }
    var countDownHelper: RvCountDownHelper? = null
    private var orderOtherProvider: OrderOtherProvider? = OrderOtherProvider()

    init {
        // The callback's value at construction time, null here; its setter hands on later values.
        orderOtherProvider!!.orderCancelRemoveData = orderCancelRemoveData
        @Suppress("UNCHECKED_CAST")
        addItemProvider(orderOtherProvider!! as BaseItemProvider<Any>)
        addChildClickViewIds(R.id.tv_delete_order_right)
        addChildClickViewIds(R.id.tv_concant_merchant)
        addChildClickViewIds(R.id.tv_confrm_harvest)
        addChildClickViewIds(R.id.tv_view_logistics)
        addChildClickViewIds(R.id.tv_order_cancel)
        addChildClickViewIds(R.id.tv_order_refund_apply)
        addChildClickViewIds(R.id.tv_refund_revoke)
        addChildClickViewIds(R.id.tv_refund_detail)
        addChildClickViewIds(R.id.tv_topay)
        addChildClickViewIds(R.id.tv_card_secret)
    }

    /**
     * Stops whatever countdown helper is currently assigned. It does nothing when none is set.
     */
    fun destroy() {
        countDownHelper?.destroy()
    }

    fun setProviderCountDownHelper() {
        orderOtherProvider?.countDownHelper = countDownHelper
    }

    /**
     * Every position gets type 3, so all rows, whatever their class, are drawn by the single
     * registered provider.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return ITEM_TYPE_OTHER_ORDER
    }

    companion object {
        const val ITEM_TYPE_OTHER_ORDER = 3
    }
}
