/*
 * Final step of card binding: it requests an SMS verification code and then submits the typed
 * code, together with the card and holder details, to bind the card. initData reads the pay
 * parameters from "payParams" and the card fields from the extras passed by the previous screen,
 * then starts a thread that gathers a device fingerprint. Both requests reuse that fingerprint, or
 * gather it on the calling thread if it is still null. Sending an SMS replaces cacheId with the
 * server's value, which the bind request then carries. A successful bind posts AddBankSuccessEvent
 * over RxBus, so PayAddBankNoActivity closes, and then this screen finishes.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.AddBankSuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.BindCardRequest;
import com.bratenix.paysdk.request.SendSmsBindCardRequest;
import com.bratenix.paysdk.response.BindCardRsp;
import com.bratenix.paysdk.response.SendSmsBindCardRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.SPUtils;
import com.bratenix.paysdk.view.watcher.YzmCodeWatcher;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Description: 绑定银行卡
 */
@NBSInstrumented
public class PayAddBankSmsActivity extends BaseActivity {

    private TextView btnOk;
    private EditText inputYzm;
    private CodeCountTextView sendYzmCode;
    private String cardType;
    private String mobile;//绑定手机号
    private String name;//持卡人
    private String certNo;//身份证
    private String phone;//预留手机号
    private String bankName;//银行名称
    private String bankNo;
    private String cardNo;//银行卡号
    private String exp_date;//有效期
    private String cvn2;
    private String needSMS;//发送短信标识
    private String personCustomId;//用户id
    private YzmCodeWatcher yzmCodeWatcher;
    /**
     * This default instance is replaced in initData by the launching intent's extras.
     */
    private Bundle bundle = new Bundle();
    private String tractId;
    private String cacheId;
    private Activity context;
    /**
     * Volatile because the background thread in initData writes it while the main thread reads it
     * in the request methods.
     */
    private volatile String diveceFinger;//设备信息
    private PayParamInfo mPayParamInfo;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_add_bank_sms_code;
    }

    @Override
    public void initView() {
        context = this;
        btnOk = findViewById(R.id.tv_submit);
        sendYzmCode = findViewById(R.id.bank_card_confirm_get_yzm);
        inputYzm = findViewById(R.id.bank_card_confirm_input_yzm);
        // The countdown starts as soon as the view is built, and its end callback does nothing.
        sendYzmCode.setCountDownCall(() -> {
        });
        sendYzmCode.startCountDown();
        // The watcher is given both the code field and the submit button.
        yzmCodeWatcher = new YzmCodeWatcher(btnOk, inputYzm);
        inputYzm.addTextChangedListener(yzmCodeWatcher);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mPayParamInfo = (PayParamInfo) intent.getSerializableExtra("payParams");
        personCustomId = mPayParamInfo.getPersonCustomId();
        mobile = mPayParamInfo.getMobileNum();
        // Extras from the previous screen. The keys "idNo" and "cvv2" differ from the field names
        // certNo and cvn2 they fill.
        bundle = getIntent().getExtras();
        cardNo = bundle.getString("cardNo");
        tractId = bundle.getString("tractId");
        cardType = bundle.getString("cardType");
        bankNo = bundle.getString("bankNo");
        bankName = bundle.getString("bankName");
        // Starting value only; sendSmsBindCard overwrites it with the cacheId in the server's
        // reply.
        cacheId = bundle.getString("cacheId");
        needSMS = bundle.getString("needSMS");


        certNo = bundle.getString("idNo");

        // cvn2 and exp_date stay null when the extras are absent, and are then sent as null in
        // both requests.
        if (bundle.getString("cvv2") != null) {
            cvn2 = bundle.getString("cvv2");
        }

        if (bundle.getString("exp_date") != null) {
            exp_date = bundle.getString("exp_date");
        }
        name = bundle.getString("name");
        phone = bundle.getString("phone");
        // diveceFinger is filled on a background thread. A request sent before that thread
        // finishes gathers it itself.
        try {
            //开一条子线程来执行指纹信息采集
            new Thread(new Runnable() {
                @Override
                public void run() {
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
                }
            }).start();
        } catch (Exception ex) {
            // This catch only covers creating and starting the thread; an exception thrown inside
            // run is not caught here.
            showToast(ex.getLocalizedMessage());
        }

    }


    @Override
    public void initListener() {
        btnOk.setOnClickListener(view -> {
            // The network check runs first, so an offline tap is refused before the double-click
            // guard is consulted.
            if (isNetworkAvailable(context)) {
                if (PayUtils.isFastDoubleClick()) {
                    bindBankCard();
                } else {
                    showToast("请勿连续操作");
                }
            } else {
                showToast("请检查网络连接");
            }
        });

        // Resending calls the SMS request directly, with neither the network check nor the
        // double-click guard used for the submit button.
        sendYzmCode.setOnClickListener((v) -> {

            sendSmsBindCard();
        });
    }

    /**
     * 鉴权绑卡短信发送
     */
    private void sendSmsBindCard() {

        SendSmsBindCardRequest sendSmsBindCardRequest = new SendSmsBindCardRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_SMS_BINDCARDBIN);
        sendSmsBindCardRequest.setUserId(personCustomId);
        sendSmsBindCardRequest.setCardNo(cardNo);
        sendSmsBindCardRequest.setTractId(tractId);
        sendSmsBindCardRequest.setBankNo(bankNo);
        // The flag is true only when the extra is exactly "0". For example, "1", an empty string
        // or null all give false.
        sendSmsBindCardRequest.setNeedSMS("0".equals(needSMS));
        sendSmsBindCardRequest.setPhone(phone);
        sendSmsBindCardRequest.setCertNo(certNo);
        sendSmsBindCardRequest.setName(name);
        sendSmsBindCardRequest.setCardType(cardType);
        sendSmsBindCardRequest.setCvn2(cvn2);
        sendSmsBindCardRequest.setExpired(exp_date);
        // Fallback when the background thread has not yet finished: the fingerprint is gathered
        // here, on the caller's thread.
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        sendSmsBindCardRequest.setDeviceFinger(diveceFinger);
        String gsonRequest = gson.toJson(sendSmsBindCardRequest);
        doRequest(gsonRequest, new CustomerObserver<SendSmsBindCardRsp>(this) {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                PayAddBankSmsActivity.this.addDisposable(d);
            }

            @Override
            public void onSuccess(SendSmsBindCardRsp sendSmsBindCardRsp) {
                super.onSuccess(sendSmsBindCardRsp);
                // The new cacheId is kept both in the field, which bindBankCard reads, and in
                // SPUtils under the key "cacheId".
                cacheId = sendSmsBindCardRsp.getCacheId();
                SPUtils.put(context, "cacheId", cacheId);
                //开始倒计时
                sendYzmCode.startCountDown();

            }
        });

    }

    /**
     * 短信鉴权绑卡
     */
    private void bindBankCard() {

        BindCardRequest bindCardRequest = new BindCardRequest(getDeviceId_2(), PayConstact.URL_NAME.BIND_CARD_SIGN);
        bindCardRequest.setUserId(personCustomId);
        bindCardRequest.setCardNo(cardNo);
        bindCardRequest.setTractId(tractId);
        bindCardRequest.setCardType(cardType);
        bindCardRequest.setNeedSMS("0".equals(needSMS));
        bindCardRequest.setBankNo(bankNo);
        bindCardRequest.setBankName(bankName);
        bindCardRequest.setCertNo(certNo);
        bindCardRequest.setName(name);
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        bindCardRequest.setDeviceFinger(diveceFinger);
        // The code is sent as typed, with no length check in this method.
        bindCardRequest.setSmsCode(inputYzm.getText().toString());
        bindCardRequest.setPhone(phone);
        bindCardRequest.setCacheId(cacheId);
        bindCardRequest.setCvn2(cvn2);
        bindCardRequest.setExpired(exp_date);
        // mobile comes from the pay parameters and is sent as the registered phone, separately
        // from phone, which comes from the extras.
        bindCardRequest.setRegistPhone(mobile);
        String gsonRequest = gson.toJson(bindCardRequest);
        doRequest(gsonRequest, new CustomerObserver<BindCardRsp>(this) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                PayAddBankSmsActivity.this.addDisposable(d);
            }

            @Override
            public void onSuccess(BindCardRsp bindCardRsp) {
                super.onSuccess(bindCardRsp);
                //发送添加银行卡成功的通知，销毁前面界面
                showToast("绑卡成功");

                com.hwangjr.rxbus.RxBus.get().post(new AddBankSuccessEvent());

                // Finishes only after posting, so subscribers such as PayAddBankNoActivity close
                // as well.
                PayAddBankSmsActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Lifecycle calls are bracketed by the instrumentation hooks, in the same way as in
        // PayAddBankNoActivity.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
