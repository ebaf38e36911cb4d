/*
 * Pairs a token with a URL in a mutable data class.
 */
package com.bradafen.payment.model

data class PrePayBankRes(
  var token: String,
  var url: String

)
