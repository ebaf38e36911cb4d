/*
 * Lets a user reset the payment password: it picks which identity check to show, sends and
 * verifies an SMS code, then submits the new password. initData chooses the path. Users with
 * authLevel 2 or more get a card lookup whose result selects either a bank-card check (type 1) or
 * an ID-number check (type 2), while other users get neither field (type 3). One TextWatcher
 * re-checks every input on each change and turns the submit button on or off. Submitting first
 * verifies the SMS code and only on success sends the reset request, whose success closes the
 * screen.
 */
package com.bratenix.paysdk.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.passguard.PassGuardEdit;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.PayInitBean;
import com.bratenix.paysdk.request.SendSimpleSmsRequest;
import com.bratenix.paysdk.request.UserResetPayPwdRequest;
import com.bratenix.paysdk.request.VerifyMobileMacReq;
import com.bratenix.paysdk.response.RandomCardRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.utils.e_2;

/**
 * 修改支付密码
 */
@NBSInstrumented
public class PayFindPwdActivity extends BaseActivity {


    private LinearLayout findInputIdNoLL, findInputBankNoLL;
    private EditText findInputIdNo, findInputBankNo;
    private TextView findInputBankNotv;
    private PassGuardEdit setPayPw, confirmPayPw;
    private EditText inputYzm;
    private CodeCountTextView sendYzmCode;
    private TextView btnOk;
    /**
     * Filled in initData from either the payParams extra or the shared PaySdkConfig init bean;
     * bankNo holds only the last four characters of the looked-up card number.
     */
    private String moblieNum, personCustomId, bankNo;
    private PayParamInfo mPayParamInfo;
    private PayInitBean payInitBean;
    private int authLevel;

    private PaySdkConfig mPayConfig;

    /**
     * Becomes 1 when the send-code button is tapped, before the send request completes;
     * onTextChanged only enables submit through its final rule once this is 1.
     */
    private int clickable = 0;//验证码可用性标志
    /**
     * True only after the card lookup returned a card number; it picks the length threshold used
     * for the card field in onTextChanged, and while it is true the ID field is not checked there.
     */
    private boolean isCheckCard = false;

    @Override
    public void initData() {
        // A non-null payParams extra takes priority; both other branches read the same three
        // values from the PaySdkConfig init bean, so that bean must already be set.
        if (getIntent().hasExtra("payParams")) {
            mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
            if (mPayParamInfo != null) {
                moblieNum = mPayParamInfo.getMobileNum();
                personCustomId = mPayParamInfo.getPersonCustomId();
                // authLevel arrives as a string on this path and is parsed; on the other paths it
                // is already an int.
                authLevel = Integer.parseInt(mPayParamInfo.getAuthLevel());
            } else {
                payInitBean = PaySdkConfig.getInstance().payInitBean;
                moblieNum = payInitBean.getPhone();
                personCustomId = payInitBean.getUserId();
                authLevel = payInitBean.getAuthLevel();
            }
        } else {
            payInitBean = PaySdkConfig.getInstance().payInitBean;
            moblieNum = payInitBean.getPhone();
            personCustomId = payInitBean.getUserId();
            authLevel = payInitBean.getAuthLevel();
        }

        // Level 2 or higher starts the card lookup, whose callbacks call showAnother; below 2,
        // type 3 hides both identity fields, so only the SMS code and passwords are needed.
        if (authLevel >= 2) {//验证实名
            getRandomCard();
        } else {//用户未实名
            showAnother(3, "");
        }
    }

    @Override
    public void initListener() {
        // Submit does not reset directly: doVerifyMobileMac checks the SMS code first and then
        // calls resetPayPwd.
        btnOk.setOnClickListener(v -> doVerifyMobileMac());
        sendYzmCode.setOnClickListener(v -> {
            // The flag is set on the tap itself, even if the send request later fails.
            clickable = 1;
            sendSms();
        });
    }

    @Override
    public void initView() {
        mPayConfig = PaySdkConfig.getInstance();
        btnOk = findViewById(R.id.tv_submit);
        findInputIdNoLL = findViewById(R.id.find_input_idno_ll);
        findInputBankNoLL = findViewById(R.id.find_input_bankno_ll);
        findInputIdNo = findViewById(R.id.find_input_idno);
        findInputBankNo = findViewById(R.id.find_input_bankno);
        findInputBankNotv = findViewById(R.id.find_input_bankno_tv);
        setPayPw = findViewById(R.id.find_pwd_input);
        confirmPayPw = findViewById(R.id.confirm_new_pay_pw);
        sendYzmCode = findViewById(R.id.find_get_yzm);
        inputYzm = findViewById(R.id.find_input_yzm);
        setPayPw.useNumberPad(true);
        confirmPayPw.useNumberPad(true);
        new PassGuardKeyUtils(this, setPayPw, 6);
        new PassGuardKeyUtils(this, confirmPayPw, 6);
        TextChangeListener changeListener = new TextChangeListener();
        inputYzm.addTextChangedListener(changeListener);
        findInputIdNo.addTextChangedListener(changeListener);
        findInputBankNo.addTextChangedListener(changeListener);
        setPayPw.addTextChangedListener(changeListener);
        confirmPayPw.addTextChangedListener(changeListener);
        sendYzmCode.setCountDownCall(() -> {
        });
    }

    /**
     * 验证短信验证码
     */
    private void doVerifyMobileMac() {
        VerifyMobileMacReq req = new VerifyMobileMacReq(getDeviceId_2(), PayConstact.URL_NAME.VERIFY_MOBILE_MAC);
        // Mac type "3" matches the type sendSms requests, so the code being verified belongs to
        // the one sent in this flow.
        req.setMacType("3");
        req.setMobileNum(moblieNum);
        req.setMobileMac(inputYzm.getText().toString());
        String gsonParam = gson.toJson(req);//创建json
        doRequest(gsonParam, new CustomerObserver<ResponseBaseEntity>(this) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                PayFindPwdActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(ResponseBaseEntity rsp) {
                super.onSuccess(rsp);
                // Only a successful verification leads to the reset call; if verification fails,
                // no reset request is sent.
                PayFindPwdActivity.this.resetPayPwd();
            }
        });
    }

    /**
     * 获取随机银行卡号
     */
    private void getRandomCard() {
        UserResetPayPwdRequest request = new UserResetPayPwdRequest(getDeviceId_2(), PayConstact.URL_NAME.RANDOM_CARD);
        request.setUserId(personCustomId);
        String gsonParam = gson.toJson(request);//创建json
        doRequest(gsonParam, new CustomerObserver<RandomCardRsp>(this) {

            @Override
            public void onError(String code, String msg) {
                // A failed lookup falls back to the ID-number check instead of the card check.
                cancelDialog();
                PayFindPwdActivity.this.showAnother(2, "");
            }

            @Override
            public void onSuccess(RandomCardRsp rsp) {
                super.onSuccess(rsp);
                if (rsp.getCardNo() == null) {
                    PayFindPwdActivity.this.showAnother(2, "");
                } else {
                    // Keeps only the last four characters for the hint; for example, a card number
                    // ending in 2233 stores "2233", and the field asks for the card with that
                    // ending.
                    PayFindPwdActivity.this.bankNo = rsp.getCardNo().substring(rsp.getCardNo().length() - 4);
                    PayFindPwdActivity.this.showAnother(1, PayFindPwdActivity.this.bankNo);
                }
            }
        });

    }

    private void resetPayPwd() {
        UserResetPayPwdRequest request = new UserResetPayPwdRequest(getDeviceId_2(), PayConstact.URL_NAME.USER_RESET_PAYPWD_CERT_NEW);
        request.setMoblieNum(moblieNum);
        request.setUserId(personCustomId);
        request.setMobileMac(inputYzm.getText().toString());
        // canSupportSm4 is set during start-up in PayInitActivity; it chooses which ciphertext
        // form the password fields produce, and both fields always use the same form.
        if (PaySdkConfig.getInstance().canSupportSm4) {
            e_2.i("使用国密密码");
            request.setNewPayPassWord(setPayPw.getSM2SM4Ciphertext());//设置密文
            request.setNewPayPassWord1(confirmPayPw.getSM2SM4Ciphertext());//确认密文
        } else {
            e_2.i("使用RSA密码");
            request.setNewPayPassWord(setPayPw.getOutput0());//设置密文
            request.setNewPayPassWord1(confirmPayPw.getOutput0());//确认密文
        }
        // The ID and card numbers are only added when something was typed; with type 3 both fields
        // stay hidden, so neither is sent.
        if (!TextUtils.isEmpty(findInputIdNo.getText().toString())) {
            request.setCertNo(findInputIdNo.getText().toString());
        }
        if (!TextUtils.isEmpty(findInputBankNo.getText().toString())) {
            request.setCardNo(findInputBankNo.getText().toString());
        }
        String gsonParam = gson.toJson(request);//创建json
        doRequest(gsonParam, new CustomerObserver<ResponseBaseEntity>(this) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                PayFindPwdActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(ResponseBaseEntity rsp) {
                super.onSuccess(rsp);
                // A findPwdCallback registered by the host replaces the toast; the screen finishes
                // in both cases.
                if (PayFindPwdActivity.this.mPayConfig.findPwdCallback != null) {
                    PayFindPwdActivity.this.mPayConfig.findPwdCallback.findPwdSuccess();
                } else {
                    showToast("支付密码修改成功");
                }
                PayFindPwdActivity.this.finish();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        SendSimpleSmsRequest request = new SendSimpleSmsRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_SIMPLE_SMS);
        request.setMobileNum(moblieNum);
        request.setMacType("3");
        String gsonParam = gson.toJson(request);//创建json
        doRequest(gsonParam, new CustomerObserver<ResponseBaseEntity>(this) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                PayFindPwdActivity.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(ResponseBaseEntity rsp) {
                super.onSuccess(rsp);
                // The countdown starts only after the server accepts the send request.
                PayFindPwdActivity.this.sendYzmCode.startCountDown();
            }
        });
    }

    /**
     * Applies one of three layouts. Type 1 shows both the ID and card fields, puts the card's last
     * four digits in the hint and switches validation to the card. Type 2 hides the card field and
     * validates the ID. Type 3 hides both fields and leaves isCheckCard unchanged.
     */
    private void showAnother(int type, String bankNo) {
        switch (type) {
            case 1:
                isCheckCard = true;//有卡 设置校验银行卡
                findInputBankNotv.setText("银行卡号");
                findInputIdNoLL.setVisibility(View.VISIBLE);
                findInputBankNo.setHint("请输入尾号为" + bankNo + "的银行卡号");
                findInputBankNoLL.setVisibility(View.VISIBLE);
                break;
            case 2:
                isCheckCard = false;//没卡 设置校验身份证
                findInputBankNoLL.setVisibility(View.GONE);
                findInputIdNoLL.setVisibility(View.VISIBLE);
                break;

            case 3:
                findInputIdNoLL.setVisibility(View.GONE);
                findInputBankNoLL.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Attached to the SMS code, ID, card and both password fields, so any edit re-runs every rule
     * below; an early return leaves submit disabled and skips the later rules.
     */
    private class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Card rule: in card mode a visible card field needs more than 12 characters, so 12
            // disables submit and 13 passes. Outside card mode a visible card field only needs
            // more than 2.
            if (isCheckCard ? findInputBankNoLL.getVisibility() == View.VISIBLE && findInputBankNo.getText().toString().length() <= 12
                    : findInputBankNoLL.getVisibility() == View.VISIBLE && findInputBankNo.getText().toString().length() <= 2) {
                btnOk.setEnabled(false);
                return;
            } else {
                btnOk.setEnabled(true);
            }

            // ID rule, outside card mode only: a visible ID field must hold exactly 18 characters,
            // so 17 or 19 disables submit. In card mode the ID field is shown but not checked.
            if (!isCheckCard && findInputIdNoLL.getVisibility() == View.VISIBLE && findInputIdNo.getText().toString().length() != 18) {
                btnOk.setEnabled(false);
                return;
            } else {
                btnOk.setEnabled(true);
            }

            // Final rule: exactly 6 code characters and at least 6 characters in each password
            // field. When these hold but no code has been requested yet, a toast appears on every
            // edit.
            if (inputYzm.getText().toString().length() == 6 && setPayPw.getText().length() >= 6 && confirmPayPw.getText().length() >= 6) {//输入合规范  功能按钮可以使用
                if (clickable == 1) {//并且点击过发送验证码
                    btnOk.setEnabled(true);
                } else {
                    showToast("请获取验证码");
                }
            } else {//如果 输入不合规范 按钮失效
                btnOk.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    public int setLayout() {
        return R.layout.pay_activity_set_pay_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The paired NBSAppInstrumentation calls bracket the super call here and in each lifecycle
        // override below.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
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
