/*
 * Shows the cart list, picking one of eight providers for each ICartType item by the type number
 * the item reports. The shop and goods providers are held in fields so that the edit flag and the
 * listeners can be passed down to them. setIsEdit and the two listener setters keep this adapter
 * and those providers in step. checkedAll selects or clears every goods row (type 3) and shop row
 * (type 2) at once. When any selection changes, it redraws the list and asks the check listener to
 * recalculate.
 */
package com.bradafen.cart.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.bradafen.cart.adapter.provider.CartEmptyProvider
import com.bradafen.cart.adapter.provider.CartGoodsProvider
import com.bradafen.cart.adapter.provider.CartNoticeProvider
import com.bradafen.cart.adapter.provider.CartRecommendGoodsProvider
import com.bradafen.cart.adapter.provider.CartRecommendTitleProvider
import com.bradafen.cart.adapter.provider.CartRecommendTopicProvider
import com.bradafen.cart.adapter.provider.CartShopProvider
import com.bradafen.cart.adapter.provider.CartShopTagProvider
import com.bradafen.cart.listener.OnCartAmountChangeListener
import com.bradafen.cart.listener.OnCheckChangeListener
import com.bradafen.cart.model.CartGoodsModel
import com.bradafen.cart.model.CartMerchantModel
import com.bradafen.cart.model.ICartType

class ProviderCartAdapter : BaseProviderMultiAdapter<ICartType>() {
    private var cartShopProvider = CartShopProvider()
    private var cartGoodsProvider = CartGoodsProvider()

    init {
        addItemProvider(CartNoticeProvider())
        addItemProvider(cartShopProvider)
        addItemProvider(cartGoodsProvider)
        addItemProvider(CartShopTagProvider())
        addItemProvider(CartRecommendTitleProvider())
        addItemProvider(CartRecommendGoodsProvider())
        addItemProvider(CartRecommendTopicProvider())
        addItemProvider(CartEmptyProvider())
    }
    //全选/全不选
    fun checkedAll(isCheck: Boolean): List<Long> {
        // Every goods row's skuId is returned, whether or not its state changed.
        val skuIds: ArrayList<Long> = arrayListOf()
        // Stays true only if no row's selection changed. In that case the list is not redrawn and
        // no recalculation is asked for.
        var unCheck = true
        data.map {
            if (it.getItemType() == 3) {
                //sku定死了，商品可以选择变化
                it.let { goods ->
                    goods as CartGoodsModel
                    skuIds.add(goods.goodsInfo.skuId)
                    if (goods.goodsInfo.selectState != isCheck) {
                        if (mIsEdit) {//编辑状态全部选中
                            goods.goodsInfo.selectState = isCheck
                            unCheck = false
                        } else {// 非编辑状态 全部选中 当这个商品不可选时候，就不做点击处理
                            // Outside edit mode, goods that are out of stock or not on sale keep
                            // their state. For example, with isCheck = true, an unchecked row with
                            // ifHasStock false stays unchecked, but its skuId is still in the
                            // result.
                            if (goods.goodsInfo.ifHasStock && goods.goodsInfo.saleState) {
                                goods.goodsInfo.selectState = isCheck
                                unCheck = false
                            }
                        }
                    }
                }
            } else if (it.getItemType() == 2) {
                it.let { shop ->
                    shop as CartMerchantModel
                    if (shop.selectState != isCheck) {
                        if (mIsEdit) {
                            shop.selectState = isCheck
                            unCheck = false
                        } else {
                            // Outside edit mode, a shop row changes only when its saleState is
                            // true.
                            if (shop.saleState) {
                                shop.selectState = isCheck
                                unCheck = false
                            }
                        }
                    }
                }
            }
        }
        // The null argument to onCalculateChanged is used for bulk changes here and in
        // setOnCheckChangeListener.
        if (!unCheck) {
            notifyDataSetChanged()
            //更新checkout
            mOnCheckChangeListener?.onCalculateChanged(null)
        }
        return skuIds
    }

    //将itemType归于ICartType
    override fun getItemType(data: List<ICartType>, position: Int): Int {
        return data[position].getItemType()
    }
    // 编辑标志位
    var mIsEdit: Boolean = false

    // 同步编辑状态到店铺和商品的provider
    fun setIsEdit(isEdit: Boolean) {
        // checkedAll reads mIsEdit, and the two providers read their own copies. Setting mIsEdit
        // directly would leave the providers out of step.
        mIsEdit = isEdit
        cartGoodsProvider.mIsEdit = isEdit
        cartShopProvider.mIsEdit = isEdit
    }

    // 数量改变交给外部刷新视图
    private var mOnAmountChangeListener: OnCartAmountChangeListener? = null
    fun setOnAmountChangeListener(listener: OnCartAmountChangeListener) {
        mOnAmountChangeListener = listener
        // Only the goods provider gets the amount listener. Quantity changes are raised there.
        cartGoodsProvider.setOnAmountChangeListener(listener)
    }

    // 选中改变交给外部刷新视图
    private var mOnCheckChangeListener: OnCheckChangeListener? = null
    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        mOnCheckChangeListener = listener
        cartGoodsProvider.setOnCheckChangeListener(listener)
        cartShopProvider.setOnCheckChangeListener(listener)
        // Setting the listener also triggers one recalculation right away, so the caller gets an
        // initial value.
        listener.onCalculateChanged(null)
    }
}
