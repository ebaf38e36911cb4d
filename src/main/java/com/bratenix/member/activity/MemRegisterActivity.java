/*
 * Registers a member by mobile number in steps: a picture captcha loads on open, the phone plus
 * that captcha request an SMS code, and the SMS code is then checked before moving on. By default
 * a verified code opens MemSetPwdActivity; when started with fromType "cash_from", the register
 * button instead sends a combined register-and-login request and hands the resulting code to the
 * shared login listener. Input values are copied into fields at click time, and request observers
 * read them later. The agreement checkbox gates each request: if it is unchecked, the pending
 * request is stored in agreeDialogCallback and runs only after the dialog's confirm button. Every
 * network subscription is added to the inherited compositeDisposable.
 */
package com.bratenix.member.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.MemberUIConfig;
import com.bratenix.member.R;
import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.databinding.MemberRegisterLayoutBinding;
import com.bratenix.member.entity.CustomAuth;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.Constant;
import com.bratenix.member.utils.ProtocolStyleHelper;
import com.bratenix.member.view.CommonDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class MemRegisterActivity extends BaseActivity {
    private CodeCountTextView mTvSendSmsCode;
    private TextView mTvTitle;
    private TextView mTvPrivacy;
    private EditText mEtMobile;
    private EditText mEtSmsCode;
    private EditText mEtPicCode;
    private ImageView mIvBack;
    private ImageView mIvPicImg;
    private Button mBtnRegister;
    private CheckBox mCbProtocol;
    /**
     * Mirrors the checkbox and is written only by its checked-change listener, including when the
     * dialog calls setChecked(true).
     */
    private boolean mIsCheckProtocol;
    /**
     * Snapshots of the three inputs taken when a button is clicked; the request methods read
     * these, not the live fields.
     */
    private String mSmsCode;
    private String mMobileNo;
    private String mPicCode;
    /**
     * Stays empty unless the intent carries fromType; only the value "cash_from" changes
     * behaviour.
     */
    private String mFromType = "";
    private MemberConfig mMemberConfig;
    /**
     * Set to true only by a successful SMS send and never reset, so once one code is sent, a later
     * failed send does not block registering.
     */
    private boolean isSend = false;
    private CommonDialog mAgreeDialog;
    /**
     * Action deferred until the user agrees in the dialog; each click that shows the dialog
     * overwrites it.
     */
    private AgreeDialogCallback agreeDialogCallback;
    private MemberRegisterLayoutBinding mBinding;
    private MemberUIConfig mMemberUIConfig;


    //重写方法
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        mBinding = MemberRegisterLayoutBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        mMemberConfig = MemberConfig.getInstance();
        mMemberUIConfig = mMemberConfig.memberUIConfig;
        // The hasExtra check keeps the empty default when the extra is absent; later comparisons
        // use "cash_from".equals, so a null value would also just mean the default flow.
        if (getIntent().hasExtra("fromType"))
            mFromType = getIntent().getStringExtra("fromType");

        //沉浸式状态栏
        if (mMemberUIConfig != null && mMemberUIConfig.statusBarColor != 0) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(mMemberUIConfig.statusBarColor).titleBar(R.id.viewLoginStatusBar).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.member_white_color).titleBar(R.id.viewLoginStatusBar).init();
        }

        // Order matters: initView finds the views the listeners attach to and starts the first
        // captcha load, and the dialog's click handler uses mCbProtocol.
        initView();
        initListener();
        initAgreeDialog();

        // Hands this activity to the shared config through MemLoginActivity2.FinishPage, replacing
        // any earlier value.
        mMemberConfig.finishLoginListener = new MemLoginActivity2.FinishPage(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it and the captcha reload callback set in initView do not
        // outlive the activity.
        if (mTvSendSmsCode.isCountDownStart())
            mTvSendSmsCode.cancleCountDown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // Back finishes this screen and returns true so the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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

    private void initAgreeDialog() {
        // Confirm runs the pending action first, then checks the box; that fires the checked
        // listener, which sets mIsCheckProtocol and refreshes the button before the dialog closes.
        mAgreeDialog = CommonDialog.create(this, "温馨提示", "我已阅读并同意,未注册的手机号验证后自动创建星辰账号", "同意并继续", view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (agreeDialogCallback != null)
                agreeDialogCallback.agreePrivacy();
            mCbProtocol.setChecked(true);
            mAgreeDialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        mAgreeDialog.setLeftBtnVisible(true);
        // Applies the same privacy text styling used for mTvPrivacy to the dialog body.
        ProtocolStyleHelper.getInstance().setRegisterPrivacy(this, mAgreeDialog.getContentTextView());
    }

    private void initListener() {

        mCbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mIsCheckProtocol = isChecked;
            setNextBtnEnable();
        });

        // All three watchers only recompute the register button after any edit, so typing in any
        // field can enable or disable it.
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextBtnEnable();
            }
        });

        mEtPicCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextBtnEnable();
            }
        });

        mEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNextBtnEnable();
            }
        });

        mIvBack.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });

        // Tapping the captcha image fetches a new one.
        mIvPicImg.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            doGetSmsImg();
            NBSActionInstrumentation.onClickEventExit();
        });

        mTvSendSmsCode.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);

            // The phone is not trimmed here; matchPhone is expected to show its own message, since
            // this path only returns. Each early return calls the exit hook first so enter and
            // exit stay paired.
            mMobileNo = mEtMobile.getText().toString();
            if (!toastUtils.matchPhone(mMobileNo)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The picture code is trimmed, so a code of only spaces counts as empty and is
            // rejected with a toast.
            mPicCode = mEtPicCode.getText().toString().trim();
            if (TextUtils.isEmpty(mPicCode)) {
                toastUtils.showToast("请输入图片验证码");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
    
            // With the box already checked the SMS request goes out at once; otherwise it waits
            // for the dialog's confirm button.
            if (mIsCheckProtocol)
                doGetMobileMac();
            else {
                agreeDialogCallback = () -> doGetMobileMac();
                mAgreeDialog.show();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        mBtnRegister.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            mMobileNo = mEtMobile.getText().toString();

            mSmsCode = mEtSmsCode.getText().toString();

            // matchPhoneAndYzm checks phone and SMS code together and reports failures itself.
            if (!toastUtils.matchPhoneAndYzm(mMobileNo, mSmsCode)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Blocks registering until some SMS send has succeeded in this activity.
            if (!isSend) {
                toastUtils.showToast("请点击获取验证码！");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Checked box: "cash_from" logs in directly, any other source verifies the code first.
            // Unchecked box: the dialog's confirm runs doVerifyMobileMac.
            if (mIsCheckProtocol) {
                if ("cash_from".equals(mFromType))
                    doAuthToken();
                else
                    doVerifyMobileMac();
            } else {
                agreeDialogCallback = () -> {
                    doVerifyMobileMac();
                };
                mAgreeDialog.show();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

    }

    private void initView() {
        mTvTitle = findViewById(R.id.member_title);
        mIvBack = findViewById(R.id.member_return);
        mEtMobile = findViewById(R.id.member_reg_phone_et);
        mEtSmsCode = findViewById(R.id.member_reg_code_et);
        mTvSendSmsCode = findViewById(R.id.member_send_tv);
        mCbProtocol = findViewById(R.id.member_cb);
        mEtPicCode = findViewById(R.id.member_reg_piccode_et);
        mIvPicImg = findViewById(R.id.member_reg_piccode_img);
        mTvPrivacy = findViewById(R.id.member_tv_privacy);
        mBtnRegister = findViewById(R.id.member_register_btn);

        mTvTitle.setText(getResources().getText(R.string.member_register_title));
        // When the countdown calls back, a new captcha image is loaded.
        mTvSendSmsCode.setCountDownCall(this::doGetSmsImg);

        // The first-step image is hidden for "cash_from", which skips the password step.
        if ("cash_from".equals(mFromType)) {
            mBinding.ivStepFirst.setVisibility(View.GONE);

        } else
            mBinding.ivStepFirst.setVisibility(View.VISIBLE);

        // Loads the first captcha image as soon as the views exist.
        doGetSmsImg();

        initViewWithConfig();
    }

    private void initViewWithConfig() {
        // Runs before the null check, so the privacy text is styled even without a UI config.
        ProtocolStyleHelper.getInstance().setRegisterPrivacy(this, mTvPrivacy);

        if (mMemberUIConfig == null)
            return;
        // Zero means unset for every field. If both buttonBgColor and buttonBgRes are set, the
        // drawable applied second wins. Any later call to setNextBtnEnable replaces this
        // background with its own two drawables.
        if (mMemberUIConfig.buttonBgColor != 0)
            mBtnRegister.setBackgroundResource(mMemberUIConfig.buttonBgColor);
        if (mMemberUIConfig.buttonBgRes != 0)
            mBtnRegister.setBackgroundDrawable(getResources().getDrawable(mMemberUIConfig.buttonBgRes));
        if (mMemberUIConfig.buttonBgAlpha != 0)
            mBtnRegister.setAlpha(mMemberUIConfig.buttonBgAlpha);
        if (mMemberUIConfig.checkBoxBg != 0)
            mCbProtocol.setButtonDrawable(getResources().getDrawable(mMemberUIConfig.checkBoxBg));
        if (mMemberUIConfig.txtColor != 0) {
            mEtMobile.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtSmsCode.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtPicCode.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
        }
        if (mMemberUIConfig.txtHintColor != 0) {
            mEtMobile.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtSmsCode.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtPicCode.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
        }
        if (mMemberUIConfig.smsButtonColor != 0)
            mTvSendSmsCode.setTextColor(getResources().getColor(mMemberUIConfig.smsButtonColor));
    }

    /**
     * The signature covers only mobileNo, macType, timeRandom and code: sign and clientId are put
     * into the map after getSign runs. A fresh random string is generated per request.
     */
    private void doGetMobileMac() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNo", mMobileNo);
        map.put("macType", "MAC_PSON_REGISTER");
        String timeRandom = Constant.getRandomStringByLength();
        map.put("timeRandom", timeRandom);
        map.put("code", mPicCode);
        String sign = Constant.getSign(map);
        map.put("sign", sign);
        map.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doSendSMS(map, new MemberObserver<String>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String data) {
                // Success allows registering, starts the resend countdown and confirms with a
                // toast.
                isSend = true;
                mTvSendSmsCode.startCountDown();
                toastUtils.showToast("发送成功,请注意查收");
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
                // On failure the typed captcha is cleared and a new image is fetched, so the user
                // must answer the new image.
                mEtPicCode.setText("");
                doGetSmsImg();
            }
        });
    }


    /**
     * Builds an unsigned request with only a macType and a fresh random string; the bitmap goes
     * straight into mIvPicImg. Unlike the other requests, the observer gets no activity.
     */
    private void doGetSmsImg() {
        Map<String, Object> map = new HashMap<>();
        String timeRandom = Constant.getRandomStringByLength();
        map.put("macType", "SEND_SMS_VALIDATE_IMG");
        map.put("timeRandom", timeRandom);
        memberRequest.doGetRegisterImgCode(map, new MemberObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvPicImg.setImageBitmap(bitmap);
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }
        });
    }

    /**
     * Sends the snapshotted phone and SMS code. On success it passes them, with setPwdType 1, to
     * MemSetPwdActivity and finishes, so back does not return here.
     */
    private void doVerifyMobileMac() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNo", mMobileNo);
        map.put("mobileMac", mSmsCode);
        map.put("macType", "MAC_PSON_REGISTER");
        memberRequest.doValidateSendSMS(map, new MemberObserver<String>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String data) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mMobileNo);
                bundle.putString("mobileMac", mSmsCode);
                bundle.putInt("setPwdType", 1);
                Intent intent = new Intent(MemRegisterActivity.this, MemSetPwdActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }
        });
    }


    /**
     * Enabled only when the box is checked and all three fields are non-empty, reading the
     * checkbox directly rather than mIsCheckProtocol. Example: phone and captcha filled but SMS
     * empty gives false, so the button is disabled and gets the unclickable background. The phone
     * is untrimmed here, so a space alone counts.
     */
    private void setNextBtnEnable() {
        boolean isEnableSubmit = (mCbProtocol.isChecked()) && (!TextUtils.isEmpty(mEtSmsCode.getText().toString())) && (!TextUtils.isEmpty(mEtPicCode.getText().toString())) && (!TextUtils.isEmpty(mEtMobile.getText().toString()));
        mBtnRegister.setEnabled(isEnableSubmit);

        if (isEnableSubmit) {
            mBtnRegister.setBackgroundResource(R.drawable.member_submit_btn2_bg);
        } else {
            mBtnRegister.setBackgroundResource(R.drawable.member_submit_btn2_unclick_bg);
        }
    }

    /**
     * map carries the authorization request fields and map2 the credentials; doLogin takes both.
     * The client code is sent under both key spellings in each map.
     */
    public void doAuthToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", mMemberConfig.clientCode.getValue());
        map.put("clientId", mMemberConfig.clientCode.getValue());
        map.put("response_type", "code");
        map.put("scope", "read");
        map.put("redirect_uri", "layoutid");

        Map<String, Object> map2 = new HashMap<>();
        map2.put("j_username", mMobileNo);
        map2.put("client_id", mMemberConfig.clientCode.getValue());
        map2.put("clientId", mMemberConfig.clientCode.getValue());
        map2.put("loginType", "register_and_login");
        // The SMS code and device fingerprint are added only when non-empty, so an empty value
        // leaves the key out entirely.
        if (!TextUtils.isEmpty(mSmsCode))
            map2.put("j_smscode", mSmsCode);
        if (!TextUtils.isEmpty(getDeviceFinger()))
            map2.put("deviceFinger", getDeviceFinger());
        map2.put("j_app", "APP");
        map2.put("protocolNos", "YFZXHYZCXY,YFZFYHYSQZC");

        memberRequest.doLogin(map, map2, new MemberObserver<CustomAuth.Auths>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(CustomAuth.Auths authResult) {
                // The auth code goes to the shared login listener if one is set; this activity
                // does not finish or navigate itself on success.
                if (mMemberConfig.loginListener != null) {
                    mMemberConfig.loginListener.loginSuccess(authResult.getCode());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only "0012012" gets the fixed wrong-SMS-code message and clears the SMS field.
                // "0110002" and every other code show the server's message.
                if (code.equals("0110002") || code.equals("0012012")) {
                    if (code.equals("0012012")) {
                        toastUtils.showToast("短信验证码错误,请重新输入");
                        mEtSmsCode.setText("");
                    } else {
                        toastUtils.showToast(msg);
                    }
                } else {
                    toastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * Single-method callback so either deferred request can be stored as a lambda and run from the
     * dialog.
     */
    private interface AgreeDialogCallback {
        void agreePrivacy();
    }

}
