/*
 * Pairs a nullable SpecGroup list with a nullable GoodsSkuInfo, and either may be null.
 */
package com.bradafen.common.model

import java.util.ArrayList

data class GoodsSkuSpecInfo(
    var specGroupList:ArrayList<SpecGroup>?,
    var goodsSku: GoodsSkuInfo?
)
