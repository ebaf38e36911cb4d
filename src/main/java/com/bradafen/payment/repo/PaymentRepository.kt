/*
 * Wraps the payment HTTP endpoints as cold Flows: real-name lookup, mobile top-up checks, order
 * creation, pre-pay and pay, bank-card signing, SMS codes, single-card payment, result polling and
 * post-payment banners. Every method follows the same path. It builds an rxhttp Param for a PayApi
 * path, attaches its arguments as query, JSON or body fields, and parses the reply with an
 * anonymous NewMallResponseParser subclass. It then returns the request as a Flow shifted onto
 * Dispatchers.IO. The methods keep no fields of their own, so any calling order is left to the
 * caller.
 */
package com.bradafen.payment.repo

import com.bradafen.base.base.BaseRepository
import com.bradafen.common.model.GoodsDetailBean
import com.bradafen.common.model.Module
import com.bradafen.common.model.RealNameModel
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.payment.api.PayApi
import com.bradafen.payment.model.BankSignBean
import com.bradafen.payment.model.OrderPrepareModel
import com.bradafen.payment.model.PayBean
import com.bradafen.payment.model.PayTypeInfoBean
import com.bradafen.payment.model.PrePayBean
import com.bradafen.payment.model.SingCardFeeBeanRsp
import com.bradafen.payment.model.entity.MobileRegionBean
import com.bradafen.payment.model.request.BankSignRequestBean
import com.bradafen.payment.model.request.CashierSingCardPay
import com.bradafen.payment.model.request.PayRequestBean
import com.bradafen.payment.model.request.PrePayRequestBean
import com.bratenix.core.http.parser.NewMallResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.asFlow
import rxhttp.toParser
import rxhttp.wrapper.param.Param

class PaymentRepository : BaseRepository() {

    /**
     * 实名认证
     */
    fun getUserAuthInfo(): Flow<RealNameModel> {
        val api = PayApi.PAYMENT_USER_GET_REAL_NAME
        val param = Param.postJson(api)
        // The empty anonymous subclass keeps RealNameModel as a real type argument the parser can
        // read at runtime. flowOn moves only the request and parsing onto IO, while the caller
        // collects on its own context. Nothing is sent until the flow is collected.
        return param.toParser(object : NewMallResponseParser<RealNameModel>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    //根据手机号获取运营商及归属地
    fun orderMobileRegion(mobile: String): Flow<MobileRegionBean> {
        val api = PayApi.ORDER_MOBILE_REGION

        // addQuery puts the number in the URL query string even though the request is built with
        // postJson.
        val param = Param.postJson(api).addQuery("mobile", mobile)
        return param.toParser(object : NewMallResponseParser<MobileRegionBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    //根据手机号获取库存及是否支持充值
    fun orderMobileIfRecharge(mobile: String, skuId: Long?): Flow<Boolean> {
        val api = PayApi.ORDER_MOBILE_IS_RECHARGE

        // skuId is nullable and is handed to addQuery unchanged, alongside the mobile number.
        val param = Param.postJson(api).addQuery("mobile", mobile).addQuery("skuId", skuId)
        return param.toParser(object : NewMallResponseParser<Boolean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    fun goodsSpuQueryRecharge(): Flow<GoodsDetailBean> {
        val api = PayApi.GOODS_SPU_QUERY_RECHARGE
        // This is a plain GET with no parameters, so every call asks for the same resource.
        val param = Param.get(api)
        return param.toParser(object : NewMallResponseParser<GoodsDetailBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }


    /**
     * 校验行内快捷密码
     */
    fun validatePayPassword(payPassword: String): Flow<Boolean> {

        val api = PayApi.USER_VALIDATE_PAY_PASSWORD
        val param = Param.postJson(api).addQuery("payPassword", payPassword)
        // The Boolean is whatever the response's data field holds after NewMallResponseParser
        // unwraps it.
        return param.toParser(object : NewMallResponseParser<Boolean>() {}).asFlow().flowOn(Dispatchers.IO)
    }



    /**
     * 下单
     */
    fun orderCreate(orderCreateModelReq: OrderCreateModelReq): Flow<String> {
        val api = PayApi.ORDER_CREATE
        // postBody with setBody sends the whole request object as the body, rather than individual
        // fields as the postJson methods do.
        val param = Param.postBody(api).setBody(orderCreateModelReq)
        return param.toParser(object : NewMallResponseParser<String>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    fun pay(payRequestBean: PayRequestBean): Flow<PayBean> {
        val api = PayApi.PAYMENT_PAY
        val param = Param.postBody(api).setBody(payRequestBean)
        return param.toParser(object : NewMallResponseParser<PayBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    fun prePay(prePayRequestBean: PrePayRequestBean): Flow<PrePayBean> {
        val api = PayApi.PAYMENT_PRE_PAY
        val param = Param.postBody(api).setBody(prePayRequestBean)
        // This follows the same pattern as pay, differing only in endpoint, request type and
        // parsed result type.
        return param.toParser(object : NewMallResponseParser<PrePayBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 银行卡 发送支付短信验证码
     */
    fun sendBankPaySmsCode(payOrderNo: String): Flow<OrderPrepareModel> {
        val api = PayApi.PAYMENT_BANKCARD_SMS_CODE
        // add puts the value into the JSON body, unlike addQuery. The payment order number travels
        // under the key "token".
        val param = Param.postJson(api).add("token", payOrderNo)
        return param.toParser(object : NewMallResponseParser<OrderPrepareModel>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 单卡服务费查询，卡号以逗号拼接
     */
    fun singCardFee(mainOrderSn: String, useSingleCardNoList: List<String?>): Flow<SingCardFeeBeanRsp> {
        val api = PayApi.GET_ORDER_SING_CARD_FEE
        val builder = StringBuilder();
        // This joins the card numbers with commas and no trailing separator. For example,
        // ["A1","B2","C3"] becomes "A1,B2,C3", and an empty list gives an empty string. A null
        // entry is appended by StringBuilder as the text "null".
        useSingleCardNoList.forEachIndexed { index, s ->
            builder.append(s);
            // Only indexes before the last one get a comma, which is what keeps a comma off the
            // end.
            if (index < useSingleCardNoList.size - 1) {
                builder.append(",")
            }
        }
        val param =
            Param.postJson(api).addQuery("mainOrderSn", mainOrderSn).addQuery("useSingleCardNoList", builder);
        return param.toParser(object : NewMallResponseParser<SingCardFeeBeanRsp>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 收银台单卡列表
     */
    fun cashierCardList(mainOrderSn: String): Flow<List<SingleCardBean>> {
        val api = PayApi.GET_PAY_CASHIER_CARD_LIST
        val param = Param.postJson(api).addQuery("mainOrderSn", mainOrderSn)
        // The parser's type argument is a full List<SingleCardBean>, so the anonymous subclass is
        // needed to keep the element type.
        return param.toParser(object : NewMallResponseParser<List<SingleCardBean>>() {})
            .asFlow()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 选择单卡后支付
     */
    fun cashierSingCardPay(order: String, cardList: List<SingleCardBean>?, smsCode: String)
            : Flow<String> {
        // The order, the selected cards (possibly null) and the SMS code are packed into one
        // request object. Its fourth constructor argument is always null here.
        val pay = CashierSingCardPay(order, cardList, smsCode, null)
        val param = Param.postBody(PayApi.CASHIER_SING_CARD_PAY).setBody(pay)
        return param.toParser(object : NewMallResponseParser<String>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 获取支付成功后的banner
     */
    fun getBannerData(): Flow<List<Module>> {
        val api = PayApi.GET_PAY_SUCCESS_BANNER
        val param = Param.get(api)
        return param.toParser(object : NewMallResponseParser<List<Module>>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    fun getReturnUrl(orderSn: String):Flow<String> {
        val api = PayApi.GET_PAY_SUCCESS_RETURN_URL
        // The order number is sent under "orderSn", while getPayTypeInfo and getPayResult use
        // "orderNo" and "payOrderNo". Each key must match its own endpoint.
        val param = Param.get(api).addQuery("orderSn",orderSn)
        return param.toParser(object : NewMallResponseParser<String>() {}).asFlow().flowOn(Dispatchers.IO)

    }


    fun getPayTypeInfo(orderNo: String): Flow<PayTypeInfoBean> {
        val api = PayApi.PAYMENT_CASHIER_CARD_DETAILS
        val param = Param.get(api).addQuery("orderNo", orderNo)
        return param.toParser(object : NewMallResponseParser<PayTypeInfoBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 查单
     */
    fun getPayResult(payOrderNo: String): Flow<PayBean> {
        val api = PayApi.PAYMENT_PAY_RESULT
        val param = Param.get(api).addQuery("payOrderNo", payOrderNo)
        // Each collection sends one query, so polling for the final status means collecting a new
        // flow every time.
        return param.toParser(object : NewMallResponseParser<PayBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 银行卡签约
     */
    fun getBankSingSet(bankSignRequestSet: BankSignRequestBean): Flow<BankSignBean> {
        val api = PayApi.PAYMENT_BANKCARD_SIGN_SET
        val param = Param.postBody(api).setBody(bankSignRequestSet)
        // The whole signing request is sent as the body. The BankSignBean reply may feed
        // bankCardSing, which takes a signToken and an SMS code.
        return param.toParser(object : NewMallResponseParser<BankSignBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 单独签约
     */
    fun bankCardSing(signToken: String, smsCode: String): Flow<BankSignBean> {
        val api = PayApi.PAYMENT_BANKCARD_SIGN
        // Both signToken and smsCode go into the JSON body through add.
        val param = Param.postJson(api).add("signToken", signToken).add("smsCode", smsCode)
        return param.toParser(object : NewMallResponseParser<BankSignBean>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     *单卡支付验证码
     */
    fun getSingleCardPaySmsCode(): Flow<String> {
        val api = PayApi.GET_SINGLE_CARD_SMS_CODE
        val param = Param.postJson(api)
        // This posts an empty JSON request, so the code is tied to no argument passed from here.
        return param.toParser(object : NewMallResponseParser<String>() {}).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * 充话费获取营销游戏url
     */
    fun getMarketingGameUrl(orderNo: String): Flow<String> {
        val api = PayApi.GET_MARKETING_GAME_URL
        // activityType is always sent as the fixed string "1", together with the order number.
        val param = Param.get(api).addQuery("activityType","1").addQuery("orderNo",orderNo)
        return param.toParser(object : NewMallResponseParser<String>() {})
            .asFlow().flowOn(Dispatchers.IO)
    }

}
