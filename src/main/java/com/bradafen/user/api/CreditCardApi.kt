package com.bradafen.user.api

import com.bradafen.common.http.Url

/** The credit-card endpoints: banks' card products and a card's application page. */
object CreditCardApi {
    private val CREDIT_CARD = Url.BASE_URL + "/uc-api/uc/credit-card"

    val PRODUCT_GROUP_BY_BANK = "$CREDIT_CARD/product-group-by-bank"
    val GET_CARD_APPLY_URL = "$CREDIT_CARD/apply-url"
}
