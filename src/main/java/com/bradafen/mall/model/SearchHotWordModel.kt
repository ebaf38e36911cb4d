/*
 * Hot search word plus a TargetAction that may be null.
 */
package com.bradafen.mall.model

import com.bradafen.common.model.TargetAction

data class SearchHotWordModel(
    var hotWord: String,
    var targetAction: TargetAction?
)
