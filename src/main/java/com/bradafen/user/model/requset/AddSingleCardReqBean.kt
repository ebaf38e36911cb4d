/*
 * Request data for adding one card; card type defaults to 2.
 */
package com.bradafen.user.model.requset

class AddSingleCardReqBean(
    var cardNo: String,
    var cardPassword: String? = null,
    var cvv: String? = null,
    var cardType: Int? = 2,
    var ifCompanyCard: Int = 0
)
