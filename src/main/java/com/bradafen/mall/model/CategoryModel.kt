/*
 * Describes one row of a sectioned category list, where isHeader separates header rows from item
 * rows.
 */
package com.bradafen.mall.model

import com.chad.library.adapter.base.entity.SectionEntity
import com.bradafen.common.model.TargetAction

data class CategoryModel(
    var name: String,
    var imgUrl: String?,
    var targetAction: TargetAction?,
    override var isHeader: Boolean
) : SectionEntity
