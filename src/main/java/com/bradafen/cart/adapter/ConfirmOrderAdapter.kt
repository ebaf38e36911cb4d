/*
 * Shows the order-confirmation list, choosing a layout for each IOrderType item from the type
 * number that item reports. The shop-remarks provider is kept in a field so the adapter can give
 * it a callback that writes the typed remarks back into the matching data item.
 */
package com.bradafen.cart.adapter

import android.text.Editable
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bradafen.cart.adapter.provider.OrderConfirmGoodsProvider
import com.bradafen.cart.adapter.provider.OrderConfirmGoodsRechargeProvider
import com.bradafen.cart.adapter.provider.OrderConfirmShopProvider
import com.bradafen.cart.adapter.provider.OrderConfirmShopRemarksProvider
import com.bradafen.cart.model.IOrderType
import com.bradafen.cart.model.OrderShopRemarksModel
import java.util.Collections

class ConfirmOrderAdapter : BaseProviderMultiAdapter<IOrderType>() {

    //将需要复合编辑的provider抽出来
    private var orderConfirmGoodsProvider: OrderConfirmShopRemarksProvider = OrderConfirmShopRemarksProvider()

    init {
        // The remarks provider calls this with the edited text and the item's position. The text
        // is stored only when that position holds an OrderShopRemarksModel. replaceAll then swaps
        // the item for the same object it already is.
        orderConfirmGoodsProvider.updateRemarks = { value: Editable, pos: Int ->
            if (data[pos] is OrderShopRemarksModel) {
                var updateModel = data[pos] as OrderShopRemarksModel
                updateModel.remarks = value.toString()
                Collections.replaceAll(data, data[pos], updateModel)
            }

        }
        addItemProvider(OrderConfirmGoodsProvider())
        addItemProvider(OrderConfirmGoodsRechargeProvider())
        addItemProvider(OrderConfirmShopProvider())
        // This must be the same instance whose updateRemarks was set above. Otherwise edits would
        // not reach the data list.
        addItemProvider(orderConfirmGoodsProvider)
    }
    //将itemType归于IOrderType
    override fun getItemType(data: List<IOrderType>, position: Int): Int {
        // Each item names its own type. That number must equal the itemViewType of one of the
        // providers added in init.
        return data[position].getItemType()
    }
}
