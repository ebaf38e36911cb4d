/*
 * Pays an order entirely from the user's account balance, authorised by a six-digit password.
 * initData reads the serialized "payParams" extra, shows the amount, and starts a background
 * thread that computes a device fingerprint. The submit button builds a PayAllSignRequest with a
 * single balance entry and sends it. The response is stored in payResult and either completes the
 * payment at once or, when its risk remark is 1 or 2, first passes through RiskCheckUtils.
 * Face-auth and liveness results arrive later as RxBus events, so the activity is registered on
 * the bus from initView until onDestroy, and those handlers report success with the stored
 * payResult.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.passguard.PassGuardEdit;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.FaceAuthResultEvent;
import com.bratenix.paysdk.event.LiveNessEvent;
import com.bratenix.paysdk.event.PaySuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.PayAllSignRequest;
import com.bratenix.paysdk.response.PayGenerateRsp;
import com.bratenix.paysdk.response.UserLiveNessRsp;
import com.bratenix.paysdk.response.entity.PayInfo;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.FaceAuthUtils;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.RiskCheckUtils;
import com.bratenix.paysdk.utils.SPUtils;
import com.bratenix.paysdk.view.watcher.PwdTextWatcher;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;

@NBSInstrumented
public class PayBalancePayActivity extends BaseActivity {
    private TextView btnOk, findPw;
    private PassGuardEdit payPwdGuard;
    private PwdTextWatcher pwdTextWatcher;
    private Activity context;
    private String mallUserName, merNo, orderNo, personCustomId;
    /**
     * Volatile so that the value written by the fingerprint thread started in initData is visible
     * on the main thread when accountBalancePay reads it.
     */
    private volatile String diveceFinger;
    //金额 已分为单位
    private int amount;

    private PayParamInfo mPayParamInfo;
    private PaySdkConfig mPayConfig;
    private FaceAuthUtils faceAuthUtils;
    private RiskCheckUtils riskCheckUtils;
    /**
     * Raw JSON of the last pay response. It stays null until onSuccess runs, and the face-auth and
     * liveness handlers pass whatever it holds to paySuccess.
     */
    private String payResult;
    private TextView yueAmount;
    private String mobileNum;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_balance_pay;
    }

    @Override
    public void initData() {
        mPayParamInfo = (PayParamInfo) this.getIntent().getSerializableExtra("payParams");
        orderNo = mPayParamInfo.getOrderNo();
        merNo = mPayParamInfo.getMerNo();
        mallUserName = mPayParamInfo.getMallUserName();
        // The amount is in cents and must be an integer string, otherwise parseInt throws here;
        // for example "1050" becomes 1050 and is shown through changeF2Yuan.
        amount = Integer.parseInt(mPayParamInfo.getAmount());
        personCustomId = mPayParamInfo.getPersonCustomId();
        mobileNum = mPayParamInfo.getMobileNum();

        // The same FaceAuthUtils instance is given to riskCheckUtils below. The @Subscribe
        // handlers act only when this field is non-null.
        faceAuthUtils = new FaceAuthUtils(context, orderNo);
        riskCheckUtils = new RiskCheckUtils(this, orderNo, mobileNum);
        riskCheckUtils.setFaceAuthUtils(faceAuthUtils);

        yueAmount.setText(PayUtils.changeF2Yuan(amount));

        try {
            // Runs off the main thread. diveceFinger is set only when the thread finishes; if it
            // is still unset at submit time, accountBalancePay computes it itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
                }
            }).start();
        }catch (Exception e){
            showToast(e.getLocalizedMessage());
        }


        //防止取不到
        if (amount != -1) {
            //分转元显示
            yueAmount.setText("¥"+PayUtils.changeF2Yuan(amount));
        } else {
            // Only exactly -1 reaches this branch; zero or any other negative value is still
            // formatted as an amount.
            yueAmount.setText("订单金额未查出");
        }
    }

    @Override
    public void initListener() {
        // Checks the network first and then the click throttle, which lets the action through only
        // when isFastDoubleClick returns true. The password field is cleared before opening the
        // find-password screen.
        findPw.setOnClickListener(v -> {
            if (this.isNetworkAvailable(context)) {
                if (PayUtils.isFastDoubleClick()) {
                    if (null != payPwdGuard) {
                        payPwdGuard.clear();
                    }
                    Intent intent = new Intent(context, PayFindPwdActivity.class);
                    intent.putExtra("payParams", mPayParamInfo);
                    startActivity(intent);
                } else
                    showToast("请勿连续操作");
            } else {
                showToast("请检查网络连接");
            }
        });

        // Unlike the find-password link, submitting has no network check here, only the click
        // throttle.
        btnOk.setOnClickListener(v -> {
                if (PayUtils.isFastDoubleClick()) {
                    accountBalancePay();
                } else
                    showToast("请勿连续操作");
        });
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy. The @Subscribe handlers below depend on it.
        com.hwangjr.rxbus.RxBus.get().register(this);
        mPayConfig = PaySdkConfig.getInstance();
        context = this;
        btnOk = findViewById(R.id.tv_submit);
        payPwdGuard = findViewById(R.id.yue_pay_pw);
        findPw = findViewById(R.id.yue_find_pay_pw);
        yueAmount = findViewById(R.id.yue_amount);
        //6位数字键盘
        new PassGuardKeyUtils(this, payPwdGuard, 6);
        pwdTextWatcher = new PwdTextWatcher(btnOk, payPwdGuard);
        payPwdGuard.addTextChangedListener(pwdTextWatcher);
    }

    /**
     * Builds one PayInfo that charges the whole amount to the balance account number saved under
     * "yueNo" (an empty string if nothing is stored), wraps it in the all-sign request, and sends
     * it. Success is reported to the host callback and by posting PaySuccessEvent, either directly
     * or after a risk check.
     */
    private void accountBalancePay() {
        List<PayInfo> infos = new ArrayList<>();
        PayInfo info = new PayInfo();
        //公式 ：自定义参照序号,当前支付顺序,1代表一张银行卡，2代表账户支付
        info.setTractId("1");
        //自定义参照 0 代表卡券
        info.setCacheId("0");
        //2代表 现金类型
        info.setPayType("2");
        //账户代code
        info.setBankNo("ACCOUNT");
        //余额账户号
        info.setOutAccount(SPUtils.get(this, "yueNo", "").toString());
        //账户类型
        info.setOutAcctType("V1");
        //金额
        info.setAmount(amount);

        infos.add(info);

        PayAllSignRequest rsq = new PayAllSignRequest(getDeviceId_2(),
                PayConstact.URL_NAME.PAY_ALLSIGN);
        rsq.setUserId(personCustomId);
        rsq.setOrderNo(orderNo);
        // The password is sent only as ciphertext from the guard field: the SM2/SM4 form when the
        // config sets canSupportSm4, and getOutput0 otherwise.
        rsq.setPaypwd(PaySdkConfig.getInstance().canSupportSm4 ? payPwdGuard.getSM2SM4Ciphertext() : payPwdGuard.getOutput0());
        rsq.setPaySource("01");
        rsq.setInfos(infos);
        rsq.setMerNo(merNo);
        rsq.setMallUserName(mallUserName);
        // The volatile field is read once into a local so that the null check and the use see the
        // same value. If the background thread has not finished, the fingerprint is computed
        // synchronously on the main thread and cached.
        String finger = diveceFinger;
        if (finger == null) {
            finger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
            diveceFinger = finger;
        }
        rsq.setDeviceFinger(finger);
        rsq.setRiskAuthWay(9);

        doRequest(gson.toJson(rsq), new CustomerObserver<String>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(String s) {
                payResult = s;
                PayGenerateRsp generateRsp = gson.fromJson(s, PayGenerateRsp.class);
                if (generateRsp != null) {
                    // This is a static flag shared through PayConstact.CODE. Each non-null
                    // response sets it true for remark 1 or 2 and false otherwise. A null response
                    // leaves it unchanged, but the condition below still takes the direct-success
                    // branch.
                    PayConstact.CODE.checkRiskState = generateRsp.getRiskRemark() == 1 || generateRsp.getRiskRemark() == 2;
                }

                if (generateRsp != null && PayConstact.CODE.checkRiskState) {
                    // On this path the only success reported here comes from smsCheckSuccess,
                    // which does the same three steps as the no-risk branch.
                    riskCheckUtils.riskCheck(generateRsp.getRiskRemark(), new RiskCheckUtils.RiskCheckCallBack() {
                        @Override
                        public void smsCheckSuccess() {
                            if (null != mPayConfig.payCallback) {
                                mPayConfig.payCallback.paySuccess(s);
                            }
                            com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                            finish();
                        }
                    });
                } else {
                    // No risk check is needed: the host callback is notified if one is set,
                    // PaySuccessEvent is posted, and the screen closes.
                    if (null != mPayConfig.payCallback) {
                        mPayConfig.payCallback.paySuccess(s);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }

            }
        });
    }


    /**
     * With check type 1, only a successful face check moves on, to the add-bank screen; a failed
     * one does nothing. Any other check type completes the payment with the stored payResult only
     * on success.
     */
    @Subscribe
    public void faceAuthResult(FaceAuthResultEvent faceAuthResultEvent) {
        if (null != faceAuthUtils) {
            if (faceAuthResultEvent.getCheckType() == 1) {
                if (faceAuthResultEvent.isFaceAuthState()) {
                    faceAuthUtils.getPayStatusInfo(false, null);
                    Intent intent = new Intent(this, PayAddBankNoActivity.class);
                    intent.putExtra("payParams", mPayParamInfo);
                    startActivity(intent);
                }
            } else if (faceAuthResultEvent.isFaceAuthState()) {
                if (null != mPayConfig.payCallback) {
                    mPayConfig.payCallback.paySuccess(payResult);
                }
                com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                finish();
            }
        }
    }

    /**
     * Any LiveNessEvent triggers a query of the liveness result. Only payFaceAuthResult completes
     * the payment with the stored payResult, and the faceAuthResult callback is left empty, so
     * that path does nothing here.
     */
    @Subscribe
    public void liveNess(LiveNessEvent liveNessEvent) {
        if (null != faceAuthUtils) {
            faceAuthUtils.queryUserLiveNessResult(new FaceAuthUtils.FaceAuthCallBack() {
                @Override
                public void faceAuthResult(UserLiveNessRsp userLiveNessRsp) {
                }

                @Override
                public void payFaceAuthResult(UserLiveNessRsp userLiveNessRsp) {
                    if (null != mPayConfig.payCallback) {
                        mPayConfig.payCallback.paySuccess(payResult);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each instrumented lifecycle method wraps its super call in begin and end markers; onStop
        // makes a single call before super.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no bus event reaches the handlers during teardown, and the
        // risk countdown is cancelled so it cannot run against a destroyed screen.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        if (riskCheckUtils != null) {
            riskCheckUtils.cancleCountDown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delegates unchanged, so the back key behaves as the default here.
        return super.onKeyDown(keyCode, event);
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
}
