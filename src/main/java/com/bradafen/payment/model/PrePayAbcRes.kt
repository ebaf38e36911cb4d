/*
 * Wraps a single mutable token string as a data class.
 */
package com.bradafen.payment.model

data class PrePayAbcRes(
  var token: String
)
