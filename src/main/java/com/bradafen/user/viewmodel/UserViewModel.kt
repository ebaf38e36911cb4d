/*
 * Exposes the user account, password, captcha, real-name and membership calls from UserRepository
 * to the UI as LiveData. Most methods take the repository's Flow, attach a catch handler and
 * convert it with asLiveData. Three methods instead delegate to the requestAsLiveData extension.
 * Failures show up as a toast of the throwable's msg, as the throwable posted to the inherited
 * errorLiveData, or as both, so a screen that must react to a failure has to observe errorLiveData
 * too. Every call builds a new LiveData over a new collection, so calling a method twice and
 * observing both results runs two independent requests.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.extension.msg
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.AuthApplyCardInfo
import com.bradafen.common.model.BindFukaApplyModel
import com.bradafen.common.model.CardItemQueryModel
import com.bradafen.common.model.CreateOrderModel
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.RealNameModel
import com.bradafen.common.model.UserInfo
import com.bradafen.common.model.VipSaleInfo
import com.bradafen.common.model.requestbean.OrderCreateModelReq
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.MemberRecordBean
import com.bradafen.user.repo.UserRepository
import kotlinx.coroutines.flow.catch

/**
 * The repository comes in through the constructor, and errorLiveData, which several catch handlers
 * post to, is inherited from CommonViewModel.
 */
class UserViewModel(private val repository: UserRepository):CommonViewModel() {

    /**
     * When the upstream Flow throws, catch shows the toast and then completes the flow without
     * emitting, so observers of the returned LiveData get no value on failure and only the toast
     * signals it.
     */
    fun bindFukaApplyWeb()
            : LiveData<BindFukaApplyModel> = repository.bindFukaApplyWeb().catch {
            ToastUtil.show(it.msg)
    }.asLiveData()


    fun captchaForgetPassword(captcha:String,mobile:String)
            :LiveData<Int> = repository.captchaForgetPassword(captcha,mobile).catch {
            ToastUtil.show(it.msg)
            // Besides the toast, the throwable goes to errorLiveData so the screen can react to a
            // failed captcha check. postValue can be called from whichever thread the collection
            // runs on.
            this@UserViewModel.errorLiveData.postValue(it)
    }.asLiveData()


    fun captchaLogin(captcha:String,mobile:String):LiveData<UserInfo> =
            repository.captchaLogin(captcha,mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    /**
     * No toast is shown here, so failure is reported only through errorLiveData and the observer
     * decides how to present it.
     */
    fun getPaymentCardItemQuery(cardType: String):LiveData<CardItemQueryModel> =
            repository.getPaymentCardItemQuery(cardType).catch {
            this@UserViewModel.errorLiveData.postValue(it)
    }.asLiveData()

    fun getResetPasswordCaptcha(mobile:String):LiveData<String> =
            repository.getResetPasswordCaptcha(mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    fun getRestPayPasswordCaptcha(idCard:String,mobile:String):LiveData<String> =
            repository.getRestPayPasswordCaptcha(idCard,mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()

    fun getShipStockCaptcha(mobile:String):LiveData<String> =
            repository.getShipStockCaptcha(mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    fun getUserAuthInfo(): LiveData<RealNameModel> = repository.getUserAuthInfo().catch {
            ToastUtil.show(it.msg)
    }.asLiveData()


    /**
     * Uses the shared requestAsLiveData helper instead of the catch-and-toast pattern, so error
     * handling for this call follows whatever that helper does.
     */
    fun getVipSaleInfo():LiveData<VipSaleInfo> = requestAsLiveData { repository.getVipSaleInfo() }

    fun ifAbsentPayPassword()
            :LiveData<Boolean> = repository.ifAbsentPayPassword().catch {
            ToastUtil.show(it.msg)
    }.asLiveData()

    fun memberAuthName(name:String,idCard:String):LiveData<String> =
            repository.memberAuthName(name,idCard).catch { ToastUtil.show(it.msg) }.asLiveData()


    /**
     * Card authentication applications report failure both as a toast and on errorLiveData, while
     * the matching confirm call below only shows a toast.
     */
    fun memberCardAuthApply(authnameInfo: AuthApplyCardInfo):LiveData<String> =
            repository.memberCardAuthApply(authnameInfo).catch {
                    ToastUtil.show(it.msg)
                    this@UserViewModel.errorLiveData.postValue(it)
            }.asLiveData()

    fun memberCardAuthConfim(code:String,id:Int):LiveData<String> =
            repository.memberCardAuthConfim(code,id).catch { ToastUtil.show(it.msg) }.asLiveData()


    /**
     * Among these calls, only order creation passes showLoading = true to requestAsLiveData.
     */
    fun orderCreate(orderCreateModelReq: OrderCreateModelReq):LiveData<CreateOrderModel> =

        requestAsLiveData({repository.orderCreate(orderCreateModelReq) }, showLoading = true)


    fun passwordLogin(password:String,mobile:String):LiveData<UserInfo> =
            repository.passwordLogin(password,mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()

    fun pushTokenRefresh(deviceToken:String):LiveData<String> =
            repository.pushTokenRefresh(deviceToken).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    fun resetPassword(password:String,mobile:String):LiveData<String> =
            repository.resetPassword(password,mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()

    fun resetPayPassword(password:String,userId:String,mobile:String):LiveData<String> =
            repository.resetPayPassword(password,userId,mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()

    /**
     * Only this paged record query passes pageError = true to requestAsLiveData, and the page
     * number goes to the repository unchanged.
     */
    fun selectMemberPayRecord(page:Int) :LiveData<PageBean<MemberRecordBean>> =
            requestAsLiveData({repository.selectMemberPayRecord(page)}, pageError = true)


    fun sendMsgCode(mobile:String):LiveData<String> =
            repository.sendMsgCode(mobile).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    fun signOut():LiveData<String> =
            repository.signOut().catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()

    fun userSave(userInfo:UserInfo):LiveData<String> =
            repository.userSave(userInfo).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    fun validataPayPassword(payPassword:String):LiveData<Boolean> =
            repository.validataPayPassword(payPassword).catch {
                    ToastUtil.show(it.msg)
            }.asLiveData()


    /**
     * Like the forgotten-password captcha check, a failed ship-stock captcha validation is both
     * shown and posted to errorLiveData.
     */
    fun validateShipStockCaptcha(captcha:String,mobile:String):LiveData<String> =
            repository.validateShipStockCaptcha(captcha,mobile).catch {
                    ToastUtil.show(it.msg)
                    this@UserViewModel.errorLiveData.postValue(it)
            }.asLiveData()



    fun volidatePayPasswordCaptcha(captcha:String,idCard:String,mobile:String):LiveData<String> =
            repository.volidatePayPasswordCaptcha(captcha,idCard,mobile).catch {
                    ToastUtil.show(it.msg)
                    // Inside the catch lambda, the receiver is a FlowCollector, which has no
                    // errorLiveData, so the unqualified name resolves to the view model's
                    // inherited field, the same one the qualified calls above use.
                    errorLiveData.postValue(it)
            }.asLiveData()

}
