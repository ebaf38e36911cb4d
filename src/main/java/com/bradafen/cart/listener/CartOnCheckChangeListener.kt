/*
 * Keeps cart checkboxes consistent between group rows (type 2) and their goods rows (type 3). A
 * goods toggle updates its row and may check or uncheck its group, while a group toggle pushes its
 * state down to its goods rows. Changes are written into the shared list, then sent to the adapter
 * with payload 1 for goods rows and 2 for group rows.
 */
package com.bradafen.cart.listener

import androidx.recyclerview.widget.RecyclerView
import com.bradafen.cart.adapter.ProviderCartAdapter
import com.bradafen.cart.helper.CartHelper
import com.bradafen.cart.model.CartGoodsModel
import com.bradafen.cart.model.CartMerchantModel
import com.bradafen.cart.model.ICartType

abstract class CartOnCheckChangeListener(var recyclerView: RecyclerView, var adapter: ProviderCartAdapter)
    : OnCheckChangeListener, OnItemChangeListener {

    /**
     * 子项复选框改变后所带的改变
     * @param beans
     * @param position
     * @param isChecked
     */
    override fun childCheckChange(beans: List<ICartType>, position: Int, isChecked: Boolean) {
        // A toggle that arrives while the list scrolls or lays out is dropped entirely, so the
        // model is not changed either.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
                || recyclerView.isComputingLayout)
            return
        //更新当前子项的选中状态
        (beans[position] as CartGoodsModel).goodsInfo.selectState = isChecked
        //检测父项的选中状态
        val groupBean = CartHelper.getGroupBean(beans, position) as CartMerchantModel
        //获取同一父项下的子项
        val childList = CartHelper.getChildList(beans, position)
        if (isChecked) {
            //计算处于当前组合下的子项的选中状态
            childList!!.forEach { item ->
                item as CartGoodsModel
                // The list includes the toggled row itself, already checked. An unchecked sibling
                // blocks the group check in edit mode; outside edit mode it blocks only when it
                // has stock and saleState, so unavailable goods are ignored.
                if (!item.goodsInfo.selectState) {//存在一个未选中，则不会将父项块改变为全选中状态
                    if (adapter.mIsEdit) {//编辑状态直接不处理了
                        return
                    } else if (item.goodsInfo.ifHasStock && item.goodsInfo.saleState) {//非编辑状态以及存货有效的情况下直接不处理了
                        return
                    }
                }
            }

            val groupPosition = CartHelper.getGroupPosition(beans, position)
            setGroupCheck(beans, groupPosition, true)
            adapter.notifyItemChanged(groupPosition, 2)
        } else {
            // Unchecking any goods row clears a checked group.
            if (groupBean.selectState) {
                val groupPosition = CartHelper.getGroupPosition(beans, position)
                setGroupCheck(beans, groupPosition, false)
                adapter.notifyItemChanged(groupPosition, 2)
            }
        }
    }

    /**
     * 父项状态改变后的改变
     * @param groupPosition  改变的父项在列表中的位置
     */
    private fun setChildCheck(beans: List<ICartType>, groupPosition: Int, isChecked: Boolean) {
        //与当前将要属代的父对象关联的子项
        val size = beans.size
        for (position in groupPosition + 1 until size) {
            if (beans[position].itemType == 2) {
                break
            } else if (beans[position].itemType == 3) {
                val item = beans[position] as CartGoodsModel
                // Only rows whose state actually differs are rewritten and refreshed.
                if (item.goodsInfo.selectState != isChecked) {
                    item.goodsInfo.selectState = isChecked
                    adapter.notifyItemChanged(position, 1)
                }
            }
        }
    }

    private fun setGroupCheck(beans: List<ICartType>, groupPosition: Int, isChecked: Boolean) {
        // Only the model changes; the callers send the group row's notifyItemChanged.
        val groupBean = beans[groupPosition] as CartMerchantModel
        groupBean.selectState = isChecked
    }


    override fun groupCheckChange(beans: List<ICartType>, position: Int, isChecked: Boolean) {
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
                || recyclerView.isComputingLayout)
            return
        (beans[position] as CartMerchantModel).selectState = isChecked
        // The group row itself is not refreshed here, only the goods rows that changed.
        setChildCheck(beans, position, isChecked)
    }

    override fun onCheckedChanged(beans: List<ICartType>, position: Int, isChecked: Boolean, itemType: Int) {
        // Item types other than 2 and 3 are ignored.
        when (itemType) {
            2 ->
                groupCheckChange(beans, position, isChecked)
            3 ->
                childCheckChange(beans, position, isChecked)
        }
    }
}
