/*
 * Pairs a title with its detail text; Serializable, so it can be serialized whole.
 */
package com.bradafen.user.model

data class ContentItem(var contentItemTitle: String, var detail: String) : java.io.Serializable
