package com.bradafen.common.model.item

import java.io.Serializable

/**
 * A card of the member: a bank card (cardType "P1" debit, "P2" credit; bank name, logo and "|"-joined
 * gradient colours) or a fu card (cardType "1" electronic, else physical; balance in fen).
 */
data class PayCardBean(
    var cardNo: String? = null,
    var cardType: String? = null,
    var bankname: String? = null,
    var logo: String? = null,
    var bankcolor: String? = null,
    var cardBalance: Long? = null
) : Serializable
