/*
 * Single-field holder for a default search word as plain text.
 */
package com.bradafen.mall.model

data class SearchDefaultWordModel(
    var defaultWord: String
)
