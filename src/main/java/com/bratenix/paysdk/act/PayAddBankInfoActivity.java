/*
 * Collects cardholder details for binding a bank card and requests a binding SMS. The launching
 * intent carries a PayParamInfo under "payParams" plus card fields in its extras. In sentFields, a
 * '0' character hides an input or drops it from the submit-button check. initData reads these
 * values and, for auth level 2 or more, fetches real-name data to fill and lock the name and ID
 * fields. sendSmsBindCard posts the form and, on an accepted reply, forwards everything to
 * PayAddBankSmsActivity. The screen finishes when an AddBankSuccessEvent arrives on RxBus.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.AddBankSuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.SendSmsBindCardRequest;
import com.bratenix.paysdk.request.UserRealNameInfoRequest;
import com.bratenix.paysdk.response.SendSmsBindCardRsp;
import com.bratenix.paysdk.response.UserRealNameInfoRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.SPUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * 【绑定银行卡信息】
 */

@NBSInstrumented
public class PayAddBankInfoActivity extends BaseActivity {

    private EditText confirm_name;//持卡人姓名
    private EditText confirm_id_no;//身份证号
    private EditText confirm_mobile;//手机号
    private EditText confirm_code;//验证码
    private EditText cvv2;//CVN2码
    private EditText exp_date;//信用卡有效期
    private TextView get_confirm_sms;//获取验证码
    private TextView btnOk;//提交
    private LinearLayout cvn2_ly;
    private LinearLayout expired_ly;
    private String userId;
    /**
     * Written by the worker thread started in initData and read on the UI thread in
     * sendSmsBindCard, hence volatile; it stays null until that thread stores a value.
     */
    private volatile String diveceFinger;
    private Activity context;
    private String authLevel;

    private String cardNo;
    private String tractId;
    private String bankNo;
    private String cacheId;
    private String bankName;
    private String sentFields;
    /**
     * Characters of sentFields; indexes 1 to 4, 6 and 7 are read, so sentFields needs at least
     * eight characters or initListener throws.
     */
    private char[] ch;
    private String cardType;
    private PayParamInfo mPayParamInfo;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_add_bank_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end hooks wrap super.onCreate so the measured span covers the base class
        // setup; the other lifecycle overrides below follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initData() {
        // If "payParams" is missing, mPayParamInfo is null and the next line throws; a missing
        // sentFields extra likewise makes toCharArray throw.
        mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
        userId = mPayParamInfo.getPersonCustomId();
        authLevel = mPayParamInfo.getAuthLevel();
        Bundle bundle = getIntent().getExtras();
        cardNo = bundle.getString("cardNo");
        tractId = bundle.getString("tractId");
        bankNo = bundle.getString("bankNo");
        sentFields = bundle.getString("sentFields");
        cardType = bundle.getString("cardType");
        bankName = bundle.getString("bankName");
        ch = sentFields.toCharArray();
        // The fingerprint is gathered off the main thread; this try only covers creating and
        // starting the thread, not getDevicesInfo, which runs later on that thread.
        try {
            //在子线程中获取设备指纹
            new Thread(new Runnable() {
                @Override
                public void run() {
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
                }
            }).start();
        } catch (Exception e) {
            showToast(e.getLocalizedMessage());
        }

        // authLevel must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException; for levels 2 and up the stored real-name data is fetched and
        // prefilled.
        if (2 <= Integer.parseInt(authLevel)) {
            getRealNameInfo();
        }
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; without this registration addBankSuccess is
        // never delivered.
        RxBus.get().register(this);
        context = this;
        confirm_mobile = (EditText) findViewById(R.id.confirm_mobile);
        confirm_code = (EditText) findViewById(R.id.confirm_code);
        cvv2 = (EditText) findViewById(R.id.cvv2);
        exp_date = (EditText) findViewById(R.id.exp_date);
        btnOk = (TextView) findViewById(R.id.tv_submit);
        confirm_name = (EditText) findViewById(R.id.confirm_name);
        confirm_id_no = (EditText) findViewById(R.id.confirm_id_no);
        get_confirm_sms = (TextView) findViewById(R.id.get_confirm_sms);
        cvn2_ly = (LinearLayout) findViewById(R.id.cvn2_ly);
        expired_ly = (LinearLayout) findViewById(R.id.expired_ly);
    }

    @Override
    public void initListener() {
        // sentFields中为'0'的位表示对应输入项不需要校验
        boolean[] muMust = new boolean[7];
        // Each muMust slot set true waives one input in the watcher: [0] ID number from ch[1], [2]
        // CVN2 from ch[3], [3] expiry from ch[4], [5] holder name from ch[6], [6] mobile from
        // ch[7].
        if ('0' == ch[1]) {
            muMust[0] = true;
        }
        if ('0' == ch[2]) {
            muMust[1] = true;
        }
        //CVV属性
        if ('0' == ch[3]) {
            cvn2_ly.setVisibility(View.GONE);
            muMust[2] = true;
        }
        //有效期
        if ('0' == ch[4]) {
            expired_ly.setVisibility(View.GONE);
            muMust[3] = true;
        }
        if ('0' == ch[6]) {
            muMust[5] = true;
        }
        if ('0' == ch[7]) {
            muMust[6] = true;
        }

        // One watcher serves all six fields. Example: for sentFields "11100111", ch[3] and ch[4]
        // are '0', so the CVN2 and expiry rows are hidden and waived. The button then enables once
        // name and ID are non-empty and the mobile has exactly 11 characters.
        TextChangeLisner textChangeLisner = new TextChangeLisner(muMust);
        confirm_name.addTextChangedListener(textChangeLisner);
        confirm_id_no.addTextChangedListener(textChangeLisner);
        confirm_mobile.addTextChangedListener(textChangeLisner);
        confirm_code.addTextChangedListener(textChangeLisner);
        cvv2.addTextChangedListener(textChangeLisner);
        exp_date.addTextChangedListener(textChangeLisner);

        // The SMS link sends with no throttle; the submit button sends the same request only when
        // PayUtils.isFastDoubleClick() returns true, otherwise it shows a toast.
        get_confirm_sms.setOnClickListener((View v) -> sendSmsBindCard());
          btnOk.setOnClickListener((view) -> {
            if (PayUtils.isFastDoubleClick()) {
                sendSmsBindCard();
            } else {
                showToast("请勿连续操作");
            }
        });

    }

    /*******************************************************************  数据请求  ********************************************************************************/
    /**
     * 发送银行卡绑定短信
     */
    private void sendSmsBindCard() {
        // Hidden CVN2 and expiry fields are still sent with whatever text they hold, normally
        // empty.
        SendSmsBindCardRequest sendSmsBindCardRequest = new SendSmsBindCardRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_SMS_BINDCARDBIN);
        sendSmsBindCardRequest.setUserId(userId);//用户ID
        sendSmsBindCardRequest.setCardNo(cardNo);//银行卡号
        sendSmsBindCardRequest.setTractId(tractId);
        sendSmsBindCardRequest.setBankNo(bankNo);
        // An SMS code is requested when ch[2] is '0'; the same character is passed on as needSMS
        // in the bundle below.
        sendSmsBindCardRequest.setNeedSMS("0".equals("" + ch[2]));//是否需要验证码
        sendSmsBindCardRequest.setPhone(confirm_mobile.getText().toString());//手机号
        sendSmsBindCardRequest.setCertNo(confirm_id_no.getText().toString());//身份证号码
        sendSmsBindCardRequest.setName(confirm_name.getText().toString());//持卡人
        sendSmsBindCardRequest.setCardType(cardType);
        sendSmsBindCardRequest.setCvn2(cvv2.getText().toString());//CVV2
        sendSmsBindCardRequest.setExpired(exp_date.getText().toString());//信用卡有效期
        // If the background thread has not stored a value yet, the fingerprint is computed
        // synchronously here rather than waiting for that thread.
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        sendSmsBindCardRequest.setDeviceFinger(diveceFinger);//设备指纹

        doRequest(gson.toJson(sendSmsBindCardRequest), new CustomerObserver<SendSmsBindCardRsp>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(SendSmsBindCardRsp response) {
                super.onSuccess(response);
                // cacheId is saved through SPUtils before the misc check, so it is stored even
                // when no navigation follows.
                cacheId = response.getCacheId();
                SPUtils.put(context, "cacheId", cacheId);
                // Only a null misc or "0000000" moves on to the SMS screen; any other misc value
                // leaves the user on this form with nothing further done here.
                if ("0000000".equals(response.getMisc()) || response.getMisc() == null) {
                    SPUtils.put(context, "isNewUser", "0");
                    Intent intent = new Intent(context, PayAddBankSmsActivity.class);
                    intent.putExtra("payParams",mPayParamInfo);
                    Bundle bundle = new Bundle();
                    bundle.putString("cardNo", cardNo);
                    bundle.putString("tractId", tractId);
                    bundle.putString("bankNo", bankNo);
                    bundle.putString("cardType", cardType);
                    bundle.putString("bankName", bankName);
                    bundle.putString("cacheId", cacheId);
                    bundle.putString("phone", confirm_mobile.getText().toString());
                    bundle.putString("idNo", confirm_id_no.getText().toString());
                    bundle.putString("name", confirm_name.getText().toString());
                    // CVN2 and expiry are added only when non-empty, so the next screen finds
                    // these keys absent rather than holding "".
                    if (!"".equals(cvv2.getText().toString())) {
                        bundle.putString("cvv2", cvv2.getText().toString());
                    }
                    if (!"".equals(exp_date.getText().toString())) {
                        bundle.putString("exp_date", exp_date.getText().toString());
                    }
                    bundle.putString("needSMS", "" + ch[2]);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 获取实名认证信息,用于回显实名认证时持卡人信息
     */
    private void getRealNameInfo() {
        // On success, the name and ID fields are filled from the reply and disabled so they cannot
        // be edited; setText also fires the watcher, which recomputes the submit state.
        UserRealNameInfoRequest rq = new UserRealNameInfoRequest(getDeviceId_2(), PayConstact.URL_NAME.USER_REAL_NAME);
        rq.setUserId(userId);
        doRequest(gson.toJson(rq), new CustomerObserver<UserRealNameInfoRsp>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(UserRealNameInfoRsp response) {
                super.onSuccess(response);
                confirm_name.setEnabled(false);
                confirm_id_no.setEnabled(false);
                confirm_name.setText(response.getCustomName());
                confirm_id_no.setText(response.getCertNo());
            }
        });
    }

    @Subscribe
    public void addBankSuccess(AddBankSuccessEvent event) {
        // Any AddBankSuccessEvent posted on RxBus finishes this form, removing it from the back
        // stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * EditText监听器
     */
    private class TextChangeLisner implements TextWatcher {
        /**
         * The same array built in initListener, shared by every field this watcher is attached to.
         */
        boolean[] muMust = null;

        TextChangeLisner(boolean[] muMust) {
            this.muMust = muMust;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enablement is recomputed only on a text change, so before any edit the button keeps
            // whatever state the view already has.
            boolean[] changeText = new boolean[7];
            changeText[0] = confirm_name.getText().toString().length() > 0;
            changeText[1] = confirm_id_no.getText().toString().length() > 0;
            // The mobile number counts only at exactly 11 characters, so 10 or 12 characters
            // disable the button unless ch[7] waives it.
            changeText[2] = confirm_mobile.getText().toString().length() == 11;
            changeText[4] = cvv2.getText().toString().length() > 0;
            changeText[5] = exp_date.getText().toString().length() > 0;
            // Each term passes when its field is waived or filled, and all five terms must pass.
            // Example: with only ch[3] and ch[4] '0', an empty ID field keeps the button disabled
            // even when every other input is complete.
            btnOk.setEnabled((muMust[0] || changeText[1]) && (muMust[2] || changeText[4])
                    && (muMust[3] || changeText[5]) && (muMust[5] || changeText[0]) && (muMust[6] || changeText[2]));
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other hooks, the stop event is recorded with a single call before
        // super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


}
