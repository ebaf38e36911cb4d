package com.bradafen.mall.widget

import com.bradafen.common.widget.CommonGoodsItemDecoration

/**
 * Spacing of the McDonald's-style and card-exchange grids: two goods a row, full-span rows
 * (picture, titles, list goods) without spacing.
 */
typealias MdListDecoration = CommonGoodsItemDecoration
