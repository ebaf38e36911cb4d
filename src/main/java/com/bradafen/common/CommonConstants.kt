/*
 * Holds the item height-to-width ratio that CommonGoodsAdapter multiplies by the column width.
 */
package com.bradafen.common

class CommonConstants {
    companion object{
        const val GOODS_ITEM_RATIO = 1.5636364f

    }
}
