/*
 * Finds rows in a flat cart list. A type-2 row heads a group, and the type-3 rows after it, up to
 * the next type-2 row, belong to that group; each lookup scans outward from a given index.
 */
package com.bradafen.cart.helper

import com.bradafen.cart.model.CartMerchantModel
import com.bradafen.cart.model.ICartType

/**
 * 购物车数据帮助类
 */
object CartHelper {
    /**
     * 获取与当前子项处于同一父项下的全部子项
     * @param position
     * @return
     */
    fun getChildList(beans: List<ICartType>, position: Int): List<ICartType>? {
        // Scans forward from position, then backward from position - 1, and stops each way at a
        // type-2 row; for types [2,3,3,2] and position 2 the result is [row 2, row 1], and it is
        // never null.
        val mBeans: MutableList<ICartType> = ArrayList()
        val size = beans.size
        for (i in position until size) {
            if (beans[i].itemType == 2) {
                break
            } else if (beans[i].itemType == 3) {
                mBeans.add(beans[i])
            }
        }
        var i = position - 1
        while (-1 < i) {
            if (beans[i].itemType == 2) {
                break
            } else if (beans[i].itemType == 3) {
                mBeans.add(beans[i])
            }
            i--
        }
        return mBeans
    }

    /**
     * 根据子项的位置拿到对应的父项
     * @param childPosition
     * @return
     */
    fun getGroupBean(beans: List<ICartType>, childPosition: Int): ICartType? {
        // The range ends at 0, so this returns the nearest type-2 row at or before childPosition,
        // or null when there is none.
        for (i in childPosition downTo -1 + 1) {
            if (beans[i].itemType == 2) {
                return beans[i] as CartMerchantModel
            }
        }
        return null
    }

    /***
     * 获取当前子项对应父项的位置
     * @param childPosition
     * @return
     */
    fun getGroupPosition(beans: List<ICartType>, childPosition: Int): Int {
        for (i in childPosition downTo -1 + 1) {
            if (beans[i].itemType == 2) {
                return i
            }
        }
        // The same value comes back when row 0 is the group, so the two cases cannot be told
        // apart.
        return 0
    }
}
