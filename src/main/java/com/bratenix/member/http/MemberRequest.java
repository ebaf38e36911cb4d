/*
 * Each public method sends one member call, or a short chain of calls, to a URL from Constant.URL
 * through the RxHttp builder chain. It passes the caller's map and the shared User-Agent header,
 * and hands the result to a MemberObserver. Every chain is subscribed on the io scheduler and
 * observed on the Android main thread, so onSuccess and onError run where views can be touched. In
 * the chained methods, doLogin and doValidateResetPhone, a later call is sent only after the
 * earlier one emits. A failure at any step skips the rest and goes to onError.
 */
package com.bratenix.member.http;

import io.reactivex.rxjava3.functions.Function;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.entity.CustomAuth;
import com.bratenix.member.utils.Constant;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 会员相关的Rxhttp请求
 */
public class MemberRequest {

    private final BaseActivity mActivity;

    public MemberRequest(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取登录——图片验证码
     */
    public void doGetLoginImgCode(Map<String, Object> map, MemberObserver<Bitmap> httpObserver) {
        // The observer is typed for a Bitmap. Unlike the other single calls here, the chain ends
        // with j() and passes no result class.
        RxHttp.R0(Constant.URL.GET_SMS_IMG)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .j()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 注册——图片验证码
     */
    public void doGetRegisterImgCode(Map<String, Object> map, MemberObserver<Bitmap> httpObserver) {
        // Same chain as doGetLoginImgCode, but aimed at GET_REG_IMG, so login and registration
        // image codes come from separate endpoints.
        RxHttp.R0(Constant.URL.GET_REG_IMG)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .j()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 登录：先请求授权，再登录，最后再次请求授权获取用户信息
     */
    public void doLogin(Map<String, Object> map1,
                        Map<String, Object> map2,
                        MemberObserver<CustomAuth.Auths> httpObserver) {

        // Three calls run in sequence: AUTHORIZE with map1, then LOGIN with map2, then AUTHORIZE
        // with map1 again. Only the last result, a CustomAuth.Auths, reaches httpObserver. The
        // values o and str emitted by the first two calls only trigger the next call. The
        // observeOn(Schedulers.io()) runs both flatMap steps on an io thread. If LOGIN fails, the
        // second AUTHORIZE is never sent and httpObserver gets onError.
        RxHttp.R0(Constant.URL.AUTHORIZE)
                .i1(false)
                .E1(map1)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(Schedulers.io())
                .flatMap(o -> RxHttp.R0(Constant.URL.LOGIN)
                        .i1(false)
                        .E1(map2)
                        .P("User-Agent", Constant.URL.USER_AGENT)
                        .v1()
                        .Z(String.class))

                .flatMap(str -> RxHttp.R0(Constant.URL.AUTHORIZE)
                        .i1(false)
                        .E1(map1)
                        .P("User-Agent", Constant.URL.USER_AGENT)
                        .v1()
                        .Z(CustomAuth.Auths.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);


    }

    /**
     * 重置密码——发送短信验证码
     */
    @SuppressLint("CheckResult")
    public void doSendResetSms(Map<String, Object> map, MemberObserver<String> httpObserver) {
        // Sends the map to RESET_PWD_SEND_MOBILE and passes the String result to onSuccess. A
        // connection failure arrives as respCode "-1" through MemberObserver.
        RxHttp.R0(Constant.URL.RESET_PWD_SEND_MOBILE)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 重置密码——验证信息
     */
    @SuppressLint("CheckResult")

    public void doValidateResetPhone(Map<String, Object> maps, MemberObserver<CustomAuth.Auths> httpObserver) {

        // Verifies at RESET_VALIDATE first, then fetches member info with the same maps. This is
        // why the observer is typed CustomAuth.Auths even though the first step emits a Boolean.
        RxHttp.R0(Constant.URL.RESET_VALIDATE)
                .i1(false)
                .E1(maps)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<CustomAuth.Auths>>() {
                    @Override
                    public ObservableSource<CustomAuth.Auths> apply(Boolean aBoolean) throws Throwable {
                        // A false answer becomes an IllegalStateException, which matches none of
                        // the specific cases in MemberObserver.onError(Throwable). The observer
                        // therefore gets respCode "-3", and GET_MEMBER_INFO is never requested.
                        if (!Boolean.TRUE.equals(aBoolean)) {
                            return Observable.error(new IllegalStateException("Identity verification failed"));
                        }
                        // Runs only after a true answer. Its CustomAuth.Auths result is what
                        // httpObserver receives.
                        return RxHttp.R0(Constant.URL.GET_MEMBER_INFO)
                                .i1(false)
                                .E1(maps)
                                .P("User-Agent", Constant.URL.USER_AGENT)
                                .Z(CustomAuth.Auths.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 重置密码——验证身份证号
     */
    @SuppressLint("CheckResult")
    public void doValidateCertNo(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // A Boolean reply goes to onSuccess unchanged, so a false check still arrives as a
        // success. Callers must test the value themselves, unlike in doValidateResetPhone, which
        // turns false into an error.
        RxHttp.R0(Constant.URL.RESET_VALIDATE_CERTNO)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 修改手机号码——验证短信
     */
    @SuppressLint("CheckResult")
    public void doValidateResetPhoneSms(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // If RESET_VALIDATE_PHONE_SMS answers false, the observer receives onSuccess(false), not
        // onError.
        RxHttp.R0(Constant.URL.RESET_VALIDATE_PHONE_SMS)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 注册个人会员
     */
    @SuppressLint("CheckResult")
    public void doRegisterPerson(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // HTTP error statuses reach the observer as respCode "-2", and other unmapped failures as
        // "-3".
        RxHttp.R0(Constant.URL.REGISTER_PERSON_MEMBER)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 重置登录密码
     */
    @SuppressLint("CheckResult")
    public void doResetLoginPwd(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // Sends the map to RESET_LOGIN_PWD once, with no retry in the chain. A resubmission sends
        // a second request.
        RxHttp.R0(Constant.URL.RESET_LOGIN_PWD)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 新用户-绑定手机号
     */
    public void bindPhoneNo(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // Writes terminalCode "2" into the caller's own map, replacing any value under that key.
        // The map must be mutable, since an immutable one such as from Map.of throws
        // UnsupportedOperationException. The caller sees the added entry afterwards.
        map.put("terminalCode","2");
        // The amended map, now holding terminalCode, is what goes to BIND_PHONENO.
        RxHttp.R0(Constant.URL.BIND_PHONENO)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 校验手机号
     */
    public void doCheckPhoneNo(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // If the observer was built with a context, its loading dialog is shown on subscribe and
        // cancelled on completion or error.
        RxHttp.R0(Constant.URL.CHECK_PHONENO)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 新用户-验证邮箱
     */
    public void doCheckEmail(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // As in the other Boolean calls, false arrives as a success value for the observer to
        // inspect.
        RxHttp.R0(Constant.URL.CHECK_EMAIL)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);

    }

    /**
     * 新用户-发送邮箱验证码
     */
    public void doSendEmailVerifyCode(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // The observer receives a Boolean from SEND_EMAIL_VERIFYCODE.
        RxHttp.R0(Constant.URL.SEND_EMAIL_VERIFYCODE)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 增加手机号——发送短信
     */
    @SuppressLint("CheckResult")
    public void doSendIncreaseSms(Map<String, Object> map, MemberObserver<String> httpObserver) {
        // Same shape as doSendResetSms, with a String result, but sent to SEND_INCREASE_SMS.
        RxHttp.R0(Constant.URL.SEND_INCREASE_SMS)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 通用——发送短信
     */
    @SuppressLint("CheckResult")
    public void doCommonSendSMS(Map<String, Object> map, MemberObserver<Boolean> httpObserver) {
        // Unlike doSendSMS and doSendSMSOver, this observer is typed for Boolean rather than
        // String.
        RxHttp.R0(Constant.URL.COMMON_SEND_SMS)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 验证短信验证码
     */
    public void doValidateSendSMS(Map<String, Object> map, MemberObserver<String> httpObserver) {
        // The result is a String rather than a Boolean, so the caller reads its content instead of
        // a flag.
        RxHttp.R0(Constant.URL.VALTDATE_SMS)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 发送短信
     */
    @SuppressLint("CheckResult")
    public void doSendSMS(Map<String, Object> map, MemberObserver<String> httpObserver) {
        // Sends to SEND_SMS and hands the String result to onSuccess.
        RxHttp.R0(Constant.URL.SEND_SMS)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }

    /**
     * 发送短信（SEND_SMS_OVER）
     */
    @SuppressLint("CheckResult")
    public void doSendSMSOver(Map<String, Object> map, MemberObserver<String> httpObserver) {
        // Identical to doSendSMS except for the SEND_SMS_OVER endpoint.
        RxHttp.R0(Constant.URL.SEND_SMS_OVER)
                .i1(false)
                .E1(map)
                .P("User-Agent", Constant.URL.USER_AGENT)
                .Z(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(httpObserver);
    }
}
