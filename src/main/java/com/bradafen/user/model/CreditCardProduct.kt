package com.bradafen.user.model

import java.io.Serializable

/**
 * @Description 我的信用卡产品信息
 */
data class CreditCardProduct(
        var bankName: String, /*银行名字*/
        var bankRightList: MutableList<YufuCredit>?, /*银行特权列表*/
        var bankTypeCode: String, /*银行类型编码*/
        var bankUnionCreditList: MutableList<YufuCredit>?,/*银行联盟特权*/
        var creditLevel: String, /*信用卡级别*/
        var creditLevelCode: String, /*信用卡级别编码*/
        var creditProductImageUrl: String, /*信用卡产品背景图*/
        var creditProductName: String, /*信用卡产品名称*/
        var id: Int, /*信用卡产品ID*/
        var yufuCreditList: MutableList<YufuCredit>? /*特权列表*/
): Serializable
