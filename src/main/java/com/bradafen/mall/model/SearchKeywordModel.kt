/*
 * Keeps a keyword's original text next to its highlighted form.
 */
package com.bradafen.mall.model

data class SearchKeywordModel(
    var originWord: String,
    var highlightWord: String
)
