/*
 * Runs the SDK start-up request and sends the user to the next payment screen. onCreate sets
 * portrait orientation, then initSdk sends the order and user details that initData copied from
 * the shared init bean. On success, the returned token and the password-cipher flag go into
 * PaySdkConfig, and the response is packed into a PayParamInfo and passed to the select-pay or
 * bank-pay screen, chosen by payType. Error code 5031023 instead leads to the set-password screen,
 * sometimes after a passwordSupport config query. Failures and the back key report an exit through
 * the host payCallback when one is registered.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.GetTextConfValueRequest;
import com.bratenix.paysdk.request.PayInitBean;
import com.bratenix.paysdk.request.SDKInitRequest;
import com.bratenix.paysdk.response.GetTextConfValueRsp;
import com.bratenix.paysdk.response.SDKInitRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 初始化管理
 */
@NBSInstrumented
public class PayInitActivity extends BaseActivity {

    private PayInitBean payInitBean;
    /**
     * Copied from the init bean in initData; any value that is empty there is skipped and stays
     * null.
     */
    private String merNo, mallUserName, orderNo, phone, isRealName, userId, payType, orderAmount;
    /**
     * Set in initView and used as the Intent context in the start-up success callback.
     */
    private Activity context;

    @Override
    protected void immersionStatusBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   //竖屏
        }
        // initSdk sends the fields that initData fills, so initData must have run before this
        // call.
        initSdk();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initData() {
        payInitBean = PaySdkConfig.getInstance().payInitBean;
        // Without an init bean nothing can be sent: the host is told to exit, the screen closes,
        // and the early return skips copying the fields.
        if (payInitBean == null) {
            showToast("为初始化支付参数");
            if (PaySdkConfig.getInstance().payCallback != null) {
                PaySdkConfig.getInstance().payCallback.exit(PayConstact.CODE.EXIT_PAYSDK + "");
            }
            finish();
            return;
        }
        if (!TextUtils.isEmpty(payInitBean.getMerNo())) merNo = payInitBean.getMerNo();
        if (!TextUtils.isEmpty(payInitBean.getOrderNo())) orderNo = payInitBean.getOrderNo();
        if (!TextUtils.isEmpty(payInitBean.getMallUserName()))
            mallUserName = payInitBean.getMallUserName();
        if (!TextUtils.isEmpty(payInitBean.getPhone())) phone = payInitBean.getPhone();
        if (!TextUtils.isEmpty(payInitBean.getIsRealName()))
            isRealName = payInitBean.getIsRealName();
        if (!TextUtils.isEmpty(payInitBean.getUserId())) userId = payInitBean.getUserId();
        if (!TextUtils.isEmpty(payInitBean.getPayType())) payType = payInitBean.getPayType();
        if (!TextUtils.isEmpty(payInitBean.getOrderAmount()))
            orderAmount = payInitBean.getOrderAmount();
    }

    /**
     * 获取是否支持国密配置
     */
    private void getPasswordSupport() {
        GetTextConfValueRequest request = new GetTextConfValueRequest(getDeviceId_2(), PayConstact.URL_NAME.GetTextConfValue_URL);
        // Asks the server for the text config value stored under passwordSupport; reached only
        // when the host has not set ifUsePasswordConfig.
        request.setCacheKey("passwordSupport");
        String gsonParam = gson.toJson(request);//创建json
        doRequest(gsonParam, new CustomerObserver<GetTextConfValueRsp>() {

            @Override
            public void onError(String code, String msg) {
                // A failed lookup still opens the set-password screen and leaves canSupportSm4 as
                // it was.
                cancelDialog();
                PayInitActivity.this.openPayAct();
            }

            @Override
            public void onSuccess(GetTextConfValueRsp rsp) {
                super.onSuccess(rsp);
                // Only the exact value "1" turns on the SM2/SM4 ciphertext; "0", an empty value or
                // anything else turns it off.
                PaySdkConfig.getInstance().canSupportSm4 = !TextUtils.isEmpty(rsp.getValue()) && "1".equals(rsp.getValue());
                PayInitActivity.this.openPayAct();
            }
        });

    }

    /**
     * 初始化
     */
    private void initSdk() {
        SDKInitRequest request = new SDKInitRequest(getDeviceId_2(), PayConstact.URL_NAME.SDK_INIT);
        request.setMerNo(merNo);
        request.setOrderNo(orderNo);
        request.setMallUserName(mallUserName);
        request.setPhone(phone);
        request.setUserId(userId);
        // Defaults when the host gave none: pay type "1", which also routes to the select-pay
        // screen below, and an order amount of "0".
        request.setPayType(TextUtils.isEmpty(payType) ? "1" : payType);
        request.setOrderAmount(TextUtils.isEmpty(orderAmount) ? "0" : orderAmount);
        String gsonParam = gson.toJson(request);//创建json
        doRequest(gsonParam, new CustomerObserver<SDKInitRsp>() {
            @Override
            public void onError(String code, String msg) {
                cancelDialog();
                // Code 5031023 is the only error that continues: it opens the set-password screen,
                // first querying passwordSupport unless the host has fixed the cipher choice
                // through ifUsePasswordConfig.
                if (code.equals("5031023")) {
                    if (!PaySdkConfig.getInstance().ifUsePasswordConfig) {
                        PayInitActivity.this.getPasswordSupport();//查询是否支持国密
                    } else {
                        PayInitActivity.this.openPayAct();
                    }
                } else {
                    //处理其他错误
                    if (PaySdkConfig.getInstance().payCallback != null) {
                        PaySdkConfig.getInstance().payCallback.exit(PayConstact.CODE.EXIT_PAYSDK + "");
                    }
                    exitApp();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                PayInitActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(SDKInitRsp rsp) {
                super.onSuccess(rsp);
                // The token is stored on PaySdkConfig and also copied into the PayParamInfo below.
                PaySdkConfig.getInstance().token = rsp.getToken();
                // When ifUsePasswordConfig is set, the host's canSupportSm4 value is kept;
                // otherwise a passwordSupport of 1 turns it on and any other number turns it off.
                if (!PaySdkConfig.getInstance().ifUsePasswordConfig) {
                    PaySdkConfig.getInstance().canSupportSm4 = rsp.getPasswordSupport() == 1;
                }
                PayParamInfo payParamInfo = PayInitActivity.this.getPayParamInfo(rsp);
                Intent intent;
                // An empty amount is treated as a failed order lookup. Otherwise, a missing pay
                // type or "1" opens PaySelectPayActivity and any other value opens
                // PayBankPayActivity; for example, "2" goes to the bank screen.
                if (!TextUtils.isEmpty(rsp.getAmount())) {
                    if (TextUtils.isEmpty(payType) || payType.equals("1")) {
                        intent = new Intent(context, PaySelectPayActivity.class);
                    } else {
                        intent = new Intent(context, PayBankPayActivity.class);
                    }
                    intent.putExtra("payParams", payParamInfo);
                    PayInitActivity.this.startActivity(intent);
                } else {
                    showToast("订单查询失败");
                    if (PaySdkConfig.getInstance().payCallback != null) {
                        PaySdkConfig.getInstance().payCallback.exit(PayConstact.CODE.EXIT_PAYSDK + "");
                    }
                }
                // This screen finishes whichever branch ran, so it does not stay in the back
                // stack.
                PayInitActivity.this.finish();
            }
        });
    }

    /**
     * Merges the init values held here with the server response; payWay becomes "1" whenever a pay
     * type was supplied and is otherwise left unset.
     */
    private PayParamInfo getPayParamInfo(SDKInitRsp rsp) {
        PayParamInfo payParamInfo = new PayParamInfo();
        payParamInfo.setMerNo(merNo);
        payParamInfo.setMallUserName(mallUserName);
        payParamInfo.setOrderNo(orderNo);
        payParamInfo.setIsRealName(isRealName);
        payParamInfo.setPayType(payType);
        payParamInfo.setOrderAmount(orderAmount);
        payParamInfo.setAmount(rsp.getAmount());
        payParamInfo.setPersonCustomId(rsp.getPersonCustomId());
        payParamInfo.setHasPayPasswd(rsp.getHasPayPasswd());
        payParamInfo.setToken(rsp.getToken());
        payParamInfo.setAuthLevel(rsp.getAuthLevel());
        payParamInfo.setBankHintTips(rsp.getActivityMsg());
        if (!TextUtils.isEmpty(payType)) {
            payParamInfo.setPayWay("1");
        }
        //产品侧返回电话为空时  用初始化带过来的电话
        payParamInfo.setMobileNum(rsp.getMobile() == null || "".equals(rsp.getMobile()) ? phone : rsp.getMobile());
        payParamInfo.setPayTypeInfo(rsp.getPayTypeInfo());

        return payParamInfo;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        context = this;
    }

    @Override
    public int setLayout() {
        return R.layout.pay_activity_init_layout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the host gets the exit code, and the screen closes without the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//需要屏蔽的键值
            if (PaySdkConfig.getInstance().payCallback != null) {
                PaySdkConfig.getInstance().payCallback.exit(PayConstact.CODE.EXIT_PAYSDK + "");
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    public void openPayAct() {
        // Finishing right after the start means pressing back on the set-password screen does not
        // return here.
        Intent intent = new Intent(this, PaySetPayPwdActivity.class);
        startActivity(intent);
        finish();
    }
}
