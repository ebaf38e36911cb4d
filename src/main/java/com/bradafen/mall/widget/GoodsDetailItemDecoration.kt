package com.bradafen.mall.widget

import com.bradafen.common.widget.CommonGoodsItemDecoration

/**
 * Spacing of the goods detail list: the two-column "recommended" goods get the gap, the
 * full-span detail rows none.
 */
typealias GoodsDetailItemDecoration = CommonGoodsItemDecoration
