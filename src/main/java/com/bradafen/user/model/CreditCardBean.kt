/*
 * Groups a bank name with its credit card products; the product list may be null.
 */
package com.bradafen.user.model

data class CreditCardBean(
    var bankName: String,
    var creditCardProductList: List<CreditCardProduct>?,
) : java.io.Serializable
