/*
 * Exposes the payment screen's server calls as LiveData by turning repository flows into LiveData,
 * either directly with asLiveData or through requestAsLiveData. Failures are routed case by case
 * to toasts, to the shared errorLiveData and loadingLiveData, or to this class's own error
 * streams. getFuKaCashInitScheme builds a deep-link string from a prepay card response, and
 * goFuKaCashInit opens that string. The string must therefore be built before it is launched.
 */
package com.bradafen.payment.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.extension.getCode
import com.bradafen.common.extension.getMsg
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.utils.AppUtils
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.payment.model.BankSignBean
import com.bradafen.payment.model.PrePayFuCardRes
import com.bradafen.payment.model.request.BankSignRequestBean
import com.bradafen.payment.model.request.PrePayRequestBean
import com.bradafen.payment.repo.PaymentRepository
import com.bradafen.payment.util.Constant
import java.net.URLEncoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class PaymentViewModel(private val repository: PaymentRepository) : CommonViewModel() {

    /**
     * Receives only failures of cashierSingCardPay and is kept apart from the shared
     * errorLiveData.
     */
    val smsPayErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Receives only failures of singCardFee.
     */
    val singCardFeeError = MutableLiveData<Throwable>()

    fun bankCardSing(signToken: String, smsCode: String): LiveData<BankSignBean> =
        repository.bankCardSing(signToken, smsCode)
            .catch { e ->
                showToast(e.getMsg())
                // Each failure is both toasted and posted, so observers of errorLiveData see it as
                // well.
                errorLiveData.postValue(e)
            }.asLiveData()

    /**
     * 可支付的银行卡单卡信息列表
     */
    fun cashierCardList(mainOrderSn: String) = requestAsLiveData({
        // The error callback is null here, so failures get only whatever handling
        // requestAsLiveData applies by default.
        repository.cashierCardList(mainOrderSn)
    }, null, true)

    /**
     * 单卡支付提交
     *
     * @param order 主订单号
     * @param cardList 选择支付的银行卡信息list
     * @param smsCode 支付短信验证码
     */
    fun cashierSingCardPay(
        order: String,
        cardList: MutableList<SingleCardBean>?,
        smsCode: String
    ) = requestAsLiveData({
        // A failure goes to smsPayErrorLiveData and not to errorLiveData.
        repository.cashierSingCardPay(order, cardList, smsCode)
    }, error = { throwable ->
        this.smsPayErrorLiveData.postValue(throwable)
    }, true)

    /**
     * The loading flag goes true on collection start. On failure it is reset by catch, and then
     * again by onCompletion, which still runs after catch has handled the error.
     */
    fun getBankSingSet(bankSignRequestSet: BankSignRequestBean) =
        repository.getBankSingSet(bankSignRequestSet)
            .onStart { loadingLiveData.postValue(true) }
            .catch { e ->
                showToast(e.getMsg())
                loadingLiveData.postValue(false)
            }
            .onCompletion { loadingLiveData.postValue(false) }
            .asLiveData()

    /**
     * Errors are swallowed, so on failure the LiveData emits nothing and no toast appears.
     */
    fun getBannerData() = repository.getBannerData().catch {}.asLiveData()

    fun getFuKaCashInitScheme(fuCardRes: PrePayFuCardRes?): String {
        // A null response yields an empty string and never reaches the builder.
        fuCardRes ?: return ""

        // Parameters go straight after the scheme prefix, so the first one carries no leading '&'.
        // An example result is prefix + "merchantId=M1&payMsgExt=X&…&enc=E".
        val schemeStr = StringBuilder(Constant.SCHEME_FOR_FUKA_CASH_INIT).apply {
            append("merchantId=${fuCardRes.merchantId}")
            append("&payMsgExt=${fuCardRes.msgExt}")
            append("&payMisc=${fuCardRes.misc}")
            append("&payVersion=${fuCardRes.version}")
            append("&packageStr=${fuCardRes.packageStr}")
            append("&timeStamp=${fuCardRes.timeStamp}")
            append("&appId=${fuCardRes.appId}")
            append("&nonceStr=${fuCardRes.nonceStr}")
            append("&token=${fuCardRes.prePayId}")
            // Sign is the only value URL-encoded, with UTF-8, so any reserved characters in it
            // cannot split the query string.
            append("&sign=${URLEncoder.encode(fuCardRes.sign, "UTF-8")}")
            // The value is sent with literal double quotes, as "02" and not 02.
            append("&callBackType=\"02\"")
            append("&enc=${fuCardRes.enc}")
        }.toString()

        return schemeStr
    }

    fun getMarketingGameUrl(orderNo:String) =
        requestAsLiveData({ repository.getMarketingGameUrl(orderNo) }, null, true)

    /**
     * Failure is shown as a toast and posted to errorLiveData.
     */
    fun getPayResult(payOrderNo: String) =
        repository.getPayResult(payOrderNo)
            .onStart {}
            .catch { e ->
                showToast(e.getMsg())
                errorLiveData.postValue(e)
            }
            .onCompletion {}
            .asLiveData()

    /**
     * Failures are toasted only and never reach errorLiveData.
     */
    fun getPayTypeInfo(orderNo: String) =
        repository.getPayTypeInfo(orderNo)
            .catch { e ->
                showToast(e.getMsg())
            }
            .asLiveData()

    fun getReturnUrl(orderSn:String) =
        requestAsLiveData({ repository.getReturnUrl(orderSn) }, null, true, false, true)

    fun getSingleCardPaySmsCode() =
        requestAsLiveData({ repository.getSingleCardPaySmsCode() }, null, true)

    fun getUserAuthInfo() =
        repository.getUserAuthInfo()
            .catch { e -> showToast(e.getMsg()) }
            .asLiveData()

    fun goFuKaCashInit(toCashInitScheme: String, activity: Activity) {
        // When the wallet app is missing, no intent is started and the user only sees a toast.
        if (AppUtils.isPaymentAppInstalled(activity)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(toCashInitScheme)))
        } else {
            ToastUtil.show("您尚未安装示例钱包APP，请您下载并安装最新版示例钱包APP，以继续完成支付。")
        }
    }

    /**
     * This calls ToastUtil directly and not the base showToast, and it posts no error.
     */
    fun goodsSpuQueryRecharge() = repository.goodsSpuQueryRecharge()
        .catch { e -> ToastUtil.show(e.getMsg()) }
        .asLiveData()

    fun orderMobileIfRecharge(mobile: String, skuId: Long?) =
        repository.orderMobileIfRecharge(mobile, skuId)
            .catch { e -> ToastUtil.show(e.getMsg()) }
            .asLiveData()

    fun orderMobileRegion(mobile: String) =
        repository.orderMobileRegion(mobile)
            .catch { }
            .asLiveData()

    fun prePay(prePayRequestBean: PrePayRequestBean) =
        repository.prePay(prePayRequestBean)
            .onStart { loadingLiveData.postValue(true) }
            .catch { e ->
                // 400109 不弹出提示
                if (e.getCode() != 400109) {
                    showToast(e.getMsg())
                }
                loadingLiveData.postValue(false)
                errorLiveData.postValue(e)
            }
            .onCompletion { loadingLiveData.postValue(false) }
            .asLiveData()

    fun singCardFee(mainOrderSn: String, useSingleCardNoList: MutableList<String?>) =
        requestAsLiveData({ repository.singCardFee(mainOrderSn, useSingleCardNoList) }, error = { t -> this.singCardFeeError.postValue(t) }, true)
}
