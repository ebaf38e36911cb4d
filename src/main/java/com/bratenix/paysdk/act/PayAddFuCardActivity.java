/*
 * Collects a fuka card number, CVN, payment password and, when the auth level is "-1", a mobile
 * number and SMS code, then sends them as a card-binding request. initData reads the "payParams"
 * PayParamInfo from the intent, starts a background thread for the device fingerprint, and shows
 * or hides the mobile section by auth level. initListener wires the scan, submit and SMS buttons.
 * Text watchers on all five inputs recompute whether submit is enabled, sharing the card length
 * cached in Numlength. On a successful bind an AddFuCardSuccessEvent is posted on RxBus and the
 * screen finishes.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.hwangjr.rxbus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.core.view.CrEditText;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.event.AddFuCardSuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.BindFukaCardRequest;
import com.bratenix.paysdk.request.SendSimpleSmsRequest;
import com.bratenix.paysdk.response.BindFukaCardRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.scan.card.ScanCardAct;

/**
 * 描述：添加富卡界面
 */
@NBSInstrumented
public class PayAddFuCardActivity extends BaseActivity {

    private Activity context;
    /**
     * Set to 1 either when an SMS send is attempted with an 11-character mobile or when initData
     * finds a logged-in user, and never reset to 0.
     */
    private int clickable = 0; //按钮是否可以点击 发送短信验证码时或已登录时改为1
    private PassGuardEdit fukaPayPw;
    private LinearLayout fukaMobile;
    private TextView btnOk;
    private EditText fukaCvn, fukaInfoMobile, inputYzm;
    private CodeCountTextView sendYzmCode;//发送验证码
    private PayParamInfo mPayParamInfo;
    private String mobile;
    private CrEditText fukaNum;
    /**
     * Volatile because the background thread in initData writes it while bindFuka reads it on the
     * main thread; it stays null until that thread finishes.
     */
    private volatile String diveceFinger;
    private String authLevel;
    /**
     * Only the fukaNum watcher updates this, and TextChangeLisner reads the cached value, so it
     * stays 0 until the card number field first changes.
     */
    private int Numlength;
    private String personCustomId;
    private ImageView scan_fuka_camera;
    private final int REQUEST_SCAN_CARD_CODE = 13;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_bind_fu_card;
    }

    @Override
    public void initView() {
        context = this;
        fukaNum = findViewById(R.id.et_card_num);
        fukaCvn = findViewById(R.id.et_cvv2);
        fukaInfoMobile = findViewById(R.id.et_mobile);
        fukaMobile = findViewById(R.id.ll_mobile_info);
        fukaPayPw = findViewById(R.id.et_card_pwd);
        btnOk = findViewById(R.id.tv_submit);

        sendYzmCode = findViewById(R.id.tv_get_sms_code);
        inputYzm = findViewById(R.id.et_sms_code);
        scan_fuka_camera = findViewById(R.id.scan_fuka_camera);


        // The instance is not kept, so the constructor is used only for its effect on fukaPayPw.
        new PassGuardKeyUtils(this, fukaPayPw, 8);


        sendYzmCode.setCountDownCall(() -> {
        });


        //监听四个输入框，判断编辑状态
        TextChangeLisner lisner = new TextChangeLisner();
        // fukaNum is not registered here because its own watcher in initListener must refresh
        // Numlength before evaluating the rule.
        fukaCvn.addTextChangedListener(lisner);
        fukaPayPw.addTextChangedListener(lisner);
        fukaInfoMobile.addTextChangedListener(lisner);
        inputYzm.addTextChangedListener(lisner);
    }

    @Override
    public void initListener() {
        scan_fuka_camera.setOnClickListener(view ->
                ScanCardAct.startForResult(PayAddFuCardActivity.this, PaySdkConfig.getInstance().isDebug, personCustomId, REQUEST_SCAN_CARD_CODE));

        // Checks run in order: clickable, then network, then PayUtils.isFastDoubleClick();
        // bindFuka runs only when all pass. Otherwise the last message set is toasted, e.g.
        // clickable 0 gives "请先获取验证码", and no network gives the default message.
        btnOk.setOnClickListener(view -> {
            String msg = "请检查网络连接";
            if (clickable == 1) {//确保发送短信验证码
                if (isNetworkAvailable(context)) {
                    if (PayUtils.isFastDoubleClick()) {
                        //绑定富卡
                        bindFuka();
                        return;
                    } else {
                        msg = "请勿连续操作";
                    }
                }
            } else {
                msg = "请先获取验证码";
            }
            showToast(msg);
        });


        sendYzmCode.setOnClickListener(view -> {
            // Only the length is checked, so "1380000000" (10 characters) is rejected with a
            // toast. clickable is set before the request, so submit unlocks even if the SMS send
            // later fails.
            if (11 == fukaInfoMobile.getText().toString().length()) {
                clickable = 1;
                sendSms();
            } else {
                showToast("请输入11位手机号");
            }
        });

        fukaNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int arg2, int count) {
                // Enable rule: password length 6 or 8, card length 12 or 16, CVN length 3;
                // logged-out users also need a 6-character SMS code and an 11-character mobile.
                // For example, logged in with a 6-character password, 16-digit card and 3-digit
                // CVN enables submit whatever the SMS field holds.
                Numlength = fukaNum.getDifferString().length();
                if ("-1".equals(authLevel)) {//未登录
                    boolean flag = (fukaPayPw.length() == 6 || fukaPayPw.length() == 8)
                            && (Numlength == 12 || Numlength == 16)
                            && fukaCvn.getText().toString().length() == 3
                            && inputYzm.getText().toString().length() == 6
                            && 11 == fukaInfoMobile.getText().toString().length();

                    btnOk.setEnabled(flag);

                } else {
                    btnOk.setEnabled((fukaPayPw.length() == 6 || fukaPayPw.length() == 8) && (Numlength == 12 || Numlength == 16) &&
                            fukaCvn.getText().toString().length() == 3);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_SCAN_CARD_CODE with RESULT_OK are handled. On the success code
        // the recognised number in respDesc is written to fukaNum, which fires its watcher and
        // refreshes Numlength and the button. Any other code clears the field and toasts respDesc.
        if (requestCode == REQUEST_SCAN_CARD_CODE && resultCode == RESULT_OK) {
            String respCode = data.getStringExtra("respCode");
            String respDesc = data.getStringExtra("respDesc");
            if (respCode.equals("0000000")) {
                if (!TextUtils.isEmpty(respDesc)) {
                    fukaNum.setText(respDesc);
                } else {
                    showToast("识别失败，请重试");
                }
            } else {
                fukaNum.setText("");
                showToast(respDesc);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call between instrumentation begin and end
        // markers.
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

    @Override
    public void initData() {
        // Requires the "payParams" extra holding a PayParamInfo; mobile, personCustomId and
        // authLevel all come from it.
        mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
        mobile = mPayParamInfo.getMobileNum();
        personCustomId = mPayParamInfo.getPersonCustomId();
        authLevel = mPayParamInfo.getAuthLevel();

        try {
            // The device fingerprint is normally gathered off the main thread, and bindFuka is the only
            // reader of the field.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");

                }
            }).start();
        } catch (Exception e) {
            showToast(e.getLocalizedMessage());
        }


        // For logged-in users the mobile section is hidden but fukaInfoMobile is filled with the
        // registered mobile, so bindFuka still sends it as the phone.
        if ("-1".equals(authLevel)) {//未登录
            fukaMobile.setVisibility(View.VISIBLE);
        } else {
            clickable = 1;
            fukaMobile.setVisibility(View.GONE);
            fukaInfoMobile.setText(mobile);
        }

        // authLevel is parsed as an int here. The scan button appears only when the config allows
        // scanning and the level is below 2, e.g. "-1", "0" and "1" show it and "2" hides it.
        if (PaySdkConfig.getInstance().supportScanCard && 2 > Integer.parseInt(authLevel)) {
            scan_fuka_camera.setVisibility(View.VISIBLE);
        } else {
            scan_fuka_camera.setVisibility(View.GONE);
        }

    }

    /**
     * @描述：绑定富卡
     */
    private void bindFuka() {

        // Card number is taken from getDifferString(), the same value whose length drives
        // Numlength.
        BindFukaCardRequest req = new BindFukaCardRequest(getDeviceId_2(), PayConstact.URL_NAME.BIND_FUKACARD_SIGN);
        req.setUserId(personCustomId);
        String cardBindNo = fukaNum.getDifferString();
        req.setCardNo(cardBindNo);
        req.setTractId("0");//交易号
        req.setCardType("P5");//代表富卡
        req.setCacheId("0");//缓存ID
        req.setBankNo("0");//代表富卡
        req.setBankName("0");//用富卡替代
        // If the background thread has not finished, the fingerprint is computed synchronously
        // here on the main thread.
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        req.setDeviceFinger(diveceFinger);
        req.setCvn2(fukaCvn.getText().toString());
        // The PIN comes from PassGuardEdit.getOutput0(), not from the field's text.
        req.setPin(fukaPayPw.getOutput0());
        // Only logged-out users send an SMS code; the same entered code is set both as smsCode and
        // as mobileMac.
        if ("-1".equals(authLevel)) {//未登录
            req.setNeedSMS(true);
            req.setSmsCode(inputYzm.getText().toString());
            req.setMobileMac(inputYzm.getText().toString());
        } else {
            req.setNeedSMS(false);
        }

        // phone is whatever the mobile field holds, while registPhone is always the mobile from
        // payParams.
        req.setPhone(fukaInfoMobile.getText().toString());
        req.setRegistPhone(mobile);

        // The request is serialised with gson; failures are left to CustomerObserver, and only
        // success posts the event and closes the screen.
        doRequest(gson.toJson(req), new CustomerObserver<BindFukaCardRsp>(this) {
            @Override
            public void onSuccess(BindFukaCardRsp bindFukaCardRsp) {
                super.onSuccess(bindFukaCardRsp);
                RxBus.get().post(new AddFuCardSuccessEvent());
                finish();
            }
        });

    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        SendSimpleSmsRequest req = new SendSimpleSmsRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_SIMPLE_SMS);
        req.setMobileNum(fukaInfoMobile.getText().toString());
        // clickable is already 1 by the time this runs, so a failed send does not relock submit.
        req.setMacType("10");

        doRequest(gson.toJson(req), new CustomerObserver<ResponseBaseEntity>(this) {
            @Override
            public void onSuccess(ResponseBaseEntity responseBaseEntity) {
                super.onSuccess(responseBaseEntity);
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button ready to retry.
                sendYzmCode.startCountDown();
            }
        });
    }

    /**
     * Shared by the CVN, password, mobile and SMS fields; its rule duplicates the fukaNum watcher,
     * so a change to either must be mirrored in the other.
     */
    private class TextChangeLisner implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int arg2, int count) {
            if ("-1".equals(authLevel)) {//未登录
                boolean flag = (fukaPayPw.length() == 6 || fukaPayPw.length() == 8)
                        && (Numlength == 12 || Numlength == 16)
                        && fukaCvn.getText().toString().length() == 3
                        && inputYzm.getText().toString().length() == 6
                        && 11 == fukaInfoMobile.getText().toString().length();

                btnOk.setEnabled(flag);

            } else {
                btnOk.setEnabled((fukaPayPw.length() == 6 || fukaPayPw.length() == 8) && (Numlength == 12 || Numlength == 16) &&
                        fukaCvn.getText().toString().length() == 3);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
