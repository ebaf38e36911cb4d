/*
 * Runs a member login screen with two modes: an SMS-code login and a phone-plus-password login
 * that may also need an extra SMS code. Text watchers call setLoginBtnEnable after each edit,
 * which reads the visible fields into mMobileNo and turns the submit button on or off. Send and
 * submit clicks check their inputs and then either act at once or, while the protocol box is
 * unchecked, park the action in agreeDialogCallback until the agree dialog is confirmed.
 * doAuthToken sends the login and reports the returned code to MemberConfig's loginListener; two
 * server error codes start an extra SMS step through mCommonDialog and doSendIncreaseSms. The
 * screen closes through FinishPage, an EventLoginSuccess on RxBus, the return button or the back
 * key.
 */
package com.bratenix.member.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.passguard.PassGuardEdit;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.MemberSdk;
import com.bratenix.member.MemberUIConfig;
import com.bratenix.member.R;
import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.databinding.MemberLoginLayout2Binding;
import com.bratenix.member.entity.CustomAuth;
import com.bratenix.member.eventbus.EventLoginSuccess;
import com.bratenix.member.eventbus.EventSetPwdSuccess;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.Constant;
import com.bratenix.member.utils.ProtocolStyleHelper;
import com.bratenix.member.view.CommonDialog;
import com.bratenix.member.view.SelectLoginTypeDialog;

import com.hwangjr.rxbus.annotation.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The NBS annotation and the NBS calls that open and close the lifecycle, click, key and touch
 * handlers wrap each handler; the login logic sits between those calls.
 */
@NBSInstrumented
public class MemLoginActivity2 extends BaseActivity {
    /**
     * setTitleStyle, the text watchers, setLoginBtnEnable, the submit click and doAuthToken all
     * branch on this value, so it must be set before any of them runs.
     */
    private int mLoginType = LOGIN_PWD_CODE;  //2为密码登录
    /**
     * Becomes true once the server asks for a picture code; after that, sending an SMS goes
     * through doSendSMSOver with the typed picture code. setTitleStyle and a short SMS phone
     * number reset it to false.
     */
    private boolean mIsPicCode = false;
    private MemberConfig mMemberConfig;
    private String mFromType = "";
    private EditText mEtPicCode;
    private EditText mEtSmsLoginPhone;
    private CodeCountTextView mTvSendSmsCode;
    private EditText mEtSmsLoginCode;
    private PassGuardEdit mEtPwdLoginPassword;
    private EditText mEtPwdLoginPhone;
    private EditText mEtPwdLoginSmsCode;
    private RelativeLayout mRlSmsCodeLayout;
    private RelativeLayout mRlPicCodeContent;
    private CodeCountTextView mTvPwdLoginSendSmsCode;
    private Button mBtnLoginSubmit;
    private TextView mTvFindPwd;
    private MemberUIConfig mMemberUIConfig;
    private RelativeLayout mCustomView;
    private CheckBox mCbLoginProtocol;
    private SelectLoginTypeDialog mSelectLoginTypeDialog;
    /**
     * Remembered number taken from MemberConfig.loginMobile. While it is non-empty, the phone
     * field is hidden behind masked text and setLoginBtnEnable uses this value instead of the
     * typed one. Picking another account or the set-password event clears it.
     */
    private String lastMobile = "";
    private CommonDialog mAgreeDialog;
    private TextView mTvPrivacy;
    private ImageView mIvPicCodeImg;
    public static final int LOGIN_SMS_CODE = 1;    //短信验证码登录
    public static final int LOGIN_PWD_CODE = 2;    //账号密码登录
    public static final int LOGIN_REGISTER_CODE = 3;    //注册账号
    public static final int LOGIN_OTHER_ACCOUNT_CODE = 4;   //其他账号登录
    private String mSmsCode;
    /**
     * Mirrors the protocol checkbox through its change listener. While it is false, each send or
     * login action is routed through mAgreeDialog.
     */
    private boolean mIsCheckProtocol;
    private String mPicCode;
    /**
     * Error code from the most recent doAuthToken failure that asked for an extra SMS. After
     * doSendIncreaseSms succeeds, it is passed to isShow.
     */
    private String mAtfErrorCode;
    /**
     * Action that runs when the agree dialog is confirmed. Each gated entry point overwrites it,
     * so only the action set last runs.
     */
    private AgreeDialogCallback agreeDialogCallback;
    private MemberLoginLayout2Binding mBinding;

    /**
     * Phone number sent by every request. setLoginBtnEnable rewrites it on each edit, so it always
     * matches the visible field, or lastMobile when that is set.
     */
    private String mMobileNo;
    /**
     * Set to true only after a send request succeeds. Both login paths refuse to submit while it
     * is false and an SMS code is expected.
     */
    private boolean mIsSendSms;
    private String mPassword;
    private CommonDialog mCommonDialog;

    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the starting mode from the intent, builds the views and dialogs, attaches the
        // listeners, then registers FinishPage so that MemberSdk can close this screen.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscribe handlers below receive events. onDestroy
        // unregisters.
        RxBus.get().register(this);
        mBinding = MemberLoginLayout2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mMemberConfig = MemberConfig.getInstance();
        mMemberUIConfig = mMemberConfig.memberUIConfig;
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.viewLoginStatusBar)
                .init();

        // Both extras must be read before initView, because initView and setTitleStyle branch on
        // mLoginType. A missing loginType keeps LOGIN_PWD_CODE.
        if (this.getIntent().hasExtra("fromType")) {
            mFromType = this.getIntent().getStringExtra("fromType");
        }
        if (this.getIntent().hasExtra("loginType")) {
            mLoginType = this.getIntent().getExtras().getInt("loginType", LOGIN_PWD_CODE);
        }
        // Order matters: initViewWithConfig and initListener use fields that initView assigns.
        initView();
        initViewWithConfig();
        initListener();

        // Held weakly by FinishPage, so the shared config object does not keep this finished
        // activity in memory.
        mMemberConfig.finishLoginListener = new FinishPage(MemLoginActivity2.this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Looks up the views, applies the starting account choice and mode, then creates the three
     * dialogs used later by the click handlers.
     */
    private void initView() {

        mTvPrivacy = findViewById(R.id.member_tv_privacy);
        mBtnLoginSubmit = findViewById(R.id.member_login_btn);

        mRlPicCodeContent = findViewById(R.id.member_rl_pic_code);
        mIvPicCodeImg = findViewById(R.id.member_iv_pic_code);
        mEtPicCode = findViewById(R.id.member_et_pic_code);

        //初始化控件
        mEtSmsLoginPhone = findViewById(R.id.member_et_login_account);
        mEtSmsLoginCode = findViewById(R.id.member_et_sms_code);
        mTvSendSmsCode = findViewById(R.id.member_tv_get_sms_code);
        mEtPwdLoginPhone = findViewById(R.id.member_et_pwd_login_account);
        mEtPwdLoginPassword = findViewById(R.id.member_et_pwd);
        mEtPwdLoginSmsCode = findViewById(R.id.member_et_pwd_login_security_code);
        mTvPwdLoginSendSmsCode = findViewById(R.id.member_et_get_security_sms_code);
        mCustomView = findViewById(R.id.member_login_custom_view);

        mTvFindPwd = findViewById(R.id.member_login_forget);
        mRlSmsCodeLayout = findViewById(R.id.member_rl_pwd_login_security_code);
        mCbLoginProtocol = findViewById(R.id.member_login_cb);
        PassGuardKeyUtils.setMemberPassGuardKeyBoard(mEtPwdLoginPassword, 20);

        // Choosing "other account" at launch wipes any remembered number and forces password mode.
        // Otherwise a saved loginMobile pre-fills both lastMobile and mMobileNo.
        if (mLoginType == LOGIN_OTHER_ACCOUNT_CODE) {
            initPageTypeOtherAccount();
        } else {
            if (!TextUtils.isEmpty(mMemberConfig.loginMobile)) {
                lastMobile = mMemberConfig.loginMobile;
                mMobileNo = lastMobile;
            }
        }

        // Runs after the account choice, because setTitleStyle shows either the editable phone
        // field or the masked number depending on lastMobile.
        setTitleStyle(mLoginType);

        // The dialogs exist before initListener runs, so no click handler can reach a null
        // mAgreeDialog or mCommonDialog.
        initAtfDialog();
        initAgreeDialog();
        initSelectLoginTypeDialog();
    }

    /**
     * Holds the "more login types" dialog. It is built with lastMobile, and the click handler
     * refreshes it with updateUI before showing it.
     */
    private void initSelectLoginTypeDialog(){
        // OTHER_ACCOUNT clears the account and switches to password mode. REGISTER opens the
        // register screen and leaves the mode unchanged. Any other value switches to that mode.
        // The button state is then recomputed, because the required fields differ by mode.
        mSelectLoginTypeDialog = new SelectLoginTypeDialog(MemLoginActivity2.this, lastMobile, loginType -> {
            if (loginType == LOGIN_OTHER_ACCOUNT_CODE) {
                //其他账号登录
                initPageTypeOtherAccount();
                setTitleStyle(mLoginType);
            }else if (loginType == LOGIN_REGISTER_CODE) {
                //注册账号
                Intent intent = new Intent(MemLoginActivity2.this, MemRegisterActivity.class);
                intent.putExtra("fromType", mFromType);
                MemLoginActivity2.this.startActivity(intent);
            } else {
                setTitleStyle(loginType);
            }
            setLoginBtnEnable();
            // The callback type expects a return value; nothing in this code reads it.
            return null;
        });
    }

    /**
     * A value of zero means "not set" for each UI option, so only options the host configured
     * override the layout defaults.
     */
    private void initViewWithConfig() {
        // Applied before the null check, so the privacy text is styled even when no MemberUIConfig
        // exists.
        ProtocolStyleHelper.getInstance().setLoginPrivacy(this,mTvPrivacy);

        if (mMemberUIConfig == null) {
            return;
        }
        //按钮背景色
        if (mMemberUIConfig.buttonBgColor != 0) {
            mBtnLoginSubmit.setBackgroundResource(mMemberUIConfig.buttonBgColor);
        }
        // Both background values are resource ids. buttonBgRes is applied second, so it replaces
        // buttonBgColor when both are set.
        if (mMemberUIConfig.buttonBgRes != 0) {
            mBtnLoginSubmit.setBackgroundDrawable(getResources().getDrawable(mMemberUIConfig.buttonBgRes));
        }
        if (mMemberUIConfig.buttonBgAlpha != 0) {
            mBtnLoginSubmit.setAlpha(mMemberUIConfig.buttonBgAlpha);
        }
        //复选框背景图
        if (mMemberUIConfig.checkBoxBg != 0) {
            mCbLoginProtocol.setButtonDrawable(getResources().getDrawable(mMemberUIConfig.checkBoxBg));
        }
        //获取验证码按钮文字颜色
        if(mMemberUIConfig.smsButtonColor != 0){
            mTvSendSmsCode.setTextColor(getResources().getColor(mMemberUIConfig.smsButtonColor));
        }

        //自定义视图
        if (mMemberUIConfig.customView != null) {
            // The host's custom view is added full width. onDestroy removes it again, because the
            // same view object lives on in the shared config.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mCustomView.addView(mMemberUIConfig.customView, layoutParams);
        }

        //输入框字体颜色
        if (mMemberUIConfig.txtColor != 0) {
            mEtPwdLoginPhone.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtPwdLoginPassword.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtPwdLoginSmsCode.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtSmsLoginPhone.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtSmsLoginCode.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtPicCode.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
        }
        if (mMemberUIConfig.txtHintColor != 0) {
            mEtPwdLoginPhone.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtPwdLoginPassword.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtPwdLoginSmsCode.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtSmsLoginPhone.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtSmsLoginCode.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtPicCode.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
        }
    }

    /**
     * Wires every input so that each edit re-evaluates the submit button. It also wires the
     * send-code, login, register, forgot-password and return actions.
     */
    private void initListener() {
        // Editing the password-mode phone down to 1–10 characters drops the extra SMS step. The
        // row hides, the typed code and mSmsCode are cleared, and mIsSendSms resets, so a fresh
        // code must be requested. For example, "1381234567" (10 chars) triggers this; an empty
        // field does not.
        mBinding.layoutMobilePwd.memberEtPwdLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mEtPwdLoginPhone.getText().toString();
                if (mLoginType != LOGIN_SMS_CODE && !TextUtils.isEmpty(phone) && phone.length() < 11) {
                    mRlSmsCodeLayout.setVisibility(View.GONE);
                    mEtPwdLoginSmsCode.setText("");
                    mSmsCode = "";
                    mIsSendSms = false;
                }
                // Runs after the reset above, so the button state reflects the hidden row.
                setLoginBtnEnable();
            }
        });
        mBinding.layoutMobilePwd.memberEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setLoginBtnEnable();
            }
        });
        mBinding.layoutMobilePwd.memberEtPwdLoginSecurityCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setLoginBtnEnable();
            }
        });

        mBinding.layoutMobileSms.memberEtLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setLoginBtnEnable();
            }
        });
        mBinding.layoutMobileSms.memberEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setLoginBtnEnable();
            }
        });
        mBinding.layoutMobileSms.memberEtPicCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setLoginBtnEnable();
            }
        });

        //更多登录方式选择
        mBinding.tvMoreLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // updateUI runs after show, so the dialog displays the current lastMobile, which
                // may have been cleared since the dialog was built.
                if (mSelectLoginTypeDialog != null) {
                    mSelectLoginTypeDialog.show(mLoginType);
                    mSelectLoginTypeDialog.updateUI(lastMobile);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A second watcher on the SMS phone field. It branches on the mode but does not call
        // setLoginBtnEnable. In SMS mode, a number shorter than 11 characters discards the
        // picture-code state and hides that row; in other modes it reads the password-mode phone
        // and drops the extra SMS step in the same way.
        mEtSmsLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone;
                if (mLoginType == LOGIN_SMS_CODE) {
                    phone = mEtSmsLoginPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        if (phone.length() < 11) {
                            mPicCode = "";
                            mIsPicCode = false;
                            mRlPicCodeContent.setVisibility(View.GONE);
                            mEtPicCode.setText("");
                        }
                    }
                } else {
                    phone = mEtPwdLoginPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        if (phone.length() < 11) {
                            mRlSmsCodeLayout.setVisibility(View.GONE);
                            mEtPwdLoginSmsCode.setText("");
                            mSmsCode = "";
                            mIsSendSms = false;
                        }
                    }
                }
            }
        });
        mBinding.memberReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The host is told about the cancel before the screen closes. The back key does
                // the same in onKeyDown.
                if (mMemberConfig.loginListener != null) {
                    mMemberConfig.loginListener.loginCancel();
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvSendSmsCode.setCountDownCall(new CodeCountTextView.CountDownCall() {
            @Override
            public void finishDelegate() {
                // When the send-code countdown ends while a picture code is required, a new image
                // is fetched for the next send.
                if (mIsPicCode) {
                    doGetSmsImg();
                }
            }
        });
        mTvPwdLoginSendSmsCode.setCountDownCall(new CodeCountTextView.CountDownCall() {
            @Override
            public void finishDelegate() {

            }
        });
        mIvPicCodeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                doGetSmsImg();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mCbLoginProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only records the state. Confirming the agree dialog ticks the box, which sets
                // this to true through the same listener.
                mIsCheckProtocol = isChecked;
            }
        });

        mTvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(MemLoginActivity2.this, MemForgetActivity.class);
                intent.putExtra("isFindMobile", false);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvPwdLoginSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Sends the extra-login SMS for the password mode, behind the agree dialog if the
                // protocol box is unchecked.
                if (!mIsCheckProtocol) {
                    agreeDialogCallback = MemLoginActivity2.this::doSendIncreaseSms;
                    mAgreeDialog.show();
                } else {
                    doSendIncreaseSms();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Validates mMobileNo, which setLoginBtnEnable keeps in step with the visible
                // phone field or lastMobile.
                boolean b = toastUtils.matchPhone(mMobileNo);

                // A visible but empty picture-code field stops the send before the phone check is
                // used. The NBS exit call is repeated because this path returns early.
                if (mRlPicCodeContent.getVisibility() == View.VISIBLE) {
                    mPicCode = mEtPicCode.getText().toString().trim();

                    if (TextUtils.isEmpty(mPicCode)) {
                        toastUtils.showToast("请输入图片验证码");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // The deferred lambda reads mIsPicCode only when it runs, so it picks the send
                // method that fits the state at confirmation time.
                if (b) {
                    if (!mIsCheckProtocol) {
                        agreeDialogCallback = () -> {
                            if (mIsPicCode) {
                                doSendSMSOver(mPicCode);
                            } else {
                                doCommonSendSMS();
                            }
                        };
                        mAgreeDialog.show();
                    } else {
                        if (mIsPicCode) {
                            doSendSMSOver(mPicCode);
                        } else {
                            doCommonSendSMS();
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mBtnLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Any mode other than LOGIN_SMS_CODE, including an unexpected value, is treated as
                // password login.
                if (mLoginType == LOGIN_SMS_CODE) {
                    doSmsCodeLogin();
                } else {
                    doPwdLogin();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mBinding.llNewAccountRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(MemLoginActivity2.this, MemRegisterActivity.class);
                intent.putExtra("fromType", mFromType);
                MemLoginActivity2.this.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears the remembered account, the password and the SMS code, and sets the mode to 2
     * (LOGIN_PWD_CODE). The caller is expected to call setTitleStyle afterward to redraw.
     */
    private void initPageTypeOtherAccount() {
        lastMobile = "";
        mMobileNo = "";
        mBinding.layoutMobilePwd.memberEtPwd.clear();
        mBinding.layoutMobileSms.memberEtSmsCode.setText("");
        mLoginType = 2;
    }

    /**
     * mLoginType is set first because the setText calls below fire the text watchers, which read
     * it. Switching mode always hides the picture-code row and resets mIsPicCode, so captcha state
     * never carries across modes.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTitleStyle(int loginType) {
        //默认密码登录
        mLoginType = loginType;
        mRlPicCodeContent.setVisibility(View.GONE);
        mIsPicCode = false;
        switch (mLoginType) {
            case LOGIN_SMS_CODE: //短信验证码登录
                mBinding.memberLoginTitle.setText("短信验证码登录");
                mBinding.ivLoginTopLogo.setBackgroundResource(R.drawable.icon_login_top_sms_logo);
                mBinding.layoutMobileSms.getRoot().setVisibility(View.VISIBLE);
                mBinding.layoutMobilePwd.getRoot().setVisibility(View.GONE);
                mBinding.llForget.setVisibility(View.GONE);
                // With no remembered number, the phone typed in the other mode is carried over
                // into this field, and the cursor is placed at its end. With a remembered number,
                // the field and title are hidden and a masked number is shown instead.
                if (TextUtils.isEmpty(lastMobile)) {
                    mBinding.layoutMobileSms.memberEtLoginAccount.setVisibility(View.VISIBLE);
                    mBinding.layoutMobileSms.tvSmsHidePhone.setVisibility(View.GONE);
                    String phone = mEtPwdLoginPhone.getText().toString();
                    mBinding.memberLoginTitle.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(phone)) {
                        mMobileNo = phone;
                    }
                    mEtSmsLoginPhone.setText(mMobileNo);
                    if (!TextUtils.isEmpty(mMobileNo)) {
                        mEtSmsLoginPhone.setSelection(mMobileNo.length());
                    }
                } else {
                    mBinding.memberLoginTitle.setVisibility(View.GONE);
                    mBinding.layoutMobileSms.memberEtLoginAccount.setVisibility(View.GONE);
                    mBinding.layoutMobileSms.tvSmsHidePhone.setVisibility(View.VISIBLE);
                    mBinding.layoutMobileSms.tvSmsHidePhone.setText(getHintPhone(mMemberConfig.loginMobile));
                }
                break;
            case LOGIN_PWD_CODE:
                mBinding.memberLoginTitle.setText("账号密码登录");
                mBinding.ivLoginTopLogo.setBackgroundResource(R.drawable.icon_login_top_pwd_logo);
                mBinding.layoutMobileSms.getRoot().setVisibility(View.GONE);
                mBinding.layoutMobilePwd.getRoot().setVisibility(View.VISIBLE);
                mBinding.llForget.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(lastMobile)) {
                    mBinding.layoutMobilePwd.memberEtPwdLoginAccount.setVisibility(View.VISIBLE);
                    mBinding.layoutMobilePwd.tvPwdHidePhone.setVisibility(View.GONE);
                    mBinding.memberLoginTitle.setVisibility(View.VISIBLE);

                    // Same carry-over as the SMS case, in the other direction: the SMS-mode phone
                    // is copied into the password-mode field.
                    String phone = mEtSmsLoginPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        mMobileNo = phone;
                    }
                    mEtPwdLoginPhone.setText(mMobileNo);
                    if (!TextUtils.isEmpty(mMobileNo)) {
                        mEtPwdLoginPhone.setSelection(mMobileNo.length());
                    }
                } else {
                    mBinding.memberLoginTitle.setVisibility(View.GONE);
                    mBinding.layoutMobilePwd.memberEtPwdLoginAccount.setVisibility(View.GONE);
                    mBinding.layoutMobilePwd.tvPwdHidePhone.setVisibility(View.VISIBLE);
                    mBinding.layoutMobilePwd.tvPwdHidePhone.setText(getHintPhone(mMemberConfig.loginMobile));
                }
                break;
            case LOGIN_REGISTER_CODE:
            // REGISTER and any other value leave the current layout unchanged apart from the
            // picture-code reset above.
            default: break;
        }
    }

    /**
     * Computes whether the submit button may be enabled for the current mode and sets its enabled
     * state and background. As a side effect, it refreshes mMobileNo from the visible phone field,
     * with lastMobile taking precedence. Any mode other than SMS or password leaves the button
     * disabled.
     */
    public void setLoginBtnEnable() {
        boolean isEnable = false;
        //判断是那种登录方式并根据需求设置登录按钮点亮
        if (mLoginType == LOGIN_SMS_CODE) {
            mMobileNo = mBinding.layoutMobileSms.memberEtLoginAccount.getText().toString();
            String smsCode = mBinding.layoutMobileSms.memberEtSmsCode.getText().toString();
            String picCode = mBinding.layoutMobileSms.memberEtPicCode.getText().toString();
            // A remembered number wins over the hidden, possibly empty field, so the check below
            // passes with only the code filled in.
            if (!TextUtils.isEmpty(lastMobile)) {
                mMobileNo = lastMobile;
            }
            // While the picture row is visible, the picture code is a third required field.
            if (mRlPicCodeContent.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mMobileNo) && !TextUtils.isEmpty(smsCode) && !TextUtils.isEmpty(picCode)) {
                    isEnable = true;
                }
            } else {
                if (!TextUtils.isEmpty(mMobileNo) && !TextUtils.isEmpty(smsCode)) {
                    isEnable = true;
                }
            }
        } else if (mLoginType == LOGIN_PWD_CODE) {
            mMobileNo = mBinding.layoutMobilePwd.memberEtPwdLoginAccount.getText().toString();
            // Emptiness is tested on the encrypted output of the secure field, not on plain text.
            String pwd = mBinding.layoutMobilePwd.memberEtPwd.getSM2SM4Ciphertext();
            String smsCode = mBinding.layoutMobilePwd.memberEtPwdLoginSecurityCode.getText().toString();
            if (!TextUtils.isEmpty(lastMobile)) {
                mMobileNo = lastMobile;
            }
            if (mRlSmsCodeLayout.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(mMobileNo) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(smsCode)) {
                    isEnable = true;
                }
            } else {
                if (!TextUtils.isEmpty(mMobileNo) && !TextUtils.isEmpty(pwd)) {
                    isEnable = true;
                }
            }
        }

        // Both paint and state follow isEnable. The background swap replaces any button background
        // applied by initViewWithConfig.
        mBinding.memberLoginBtn.setEnabled(isEnable);
        if (isEnable) {
            mBinding.memberLoginBtn.setBackgroundResource(R.drawable.member_submit_btn2_bg);
        } else {
            mBinding.memberLoginBtn.setBackgroundResource(R.drawable.member_submit_btn2_unclick_bg);
        }
    }

    /**
     * Masks the middle of a number, keeping characters 0–2 and 7–10. For example, "13812345678"
     * becomes "138****5678". Input shorter than 11 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getHintPhone(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    /**
     * @description: 公共的发送短信接口
     */
    private void doCommonSendSMS() {
        // Requests a fast-login SMS for mMobileNo. The server may answer that a picture code is
        // needed, either through error 0011049 or a true result; in that case the picture row is
        // shown, mIsPicCode is set and an image is fetched. Otherwise the send counts as done and
        // the countdown starts.
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_SMS_FAST_LOGIN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        // The sign is computed while the map holds mobileNo, macType and timeRandom only; clientId
        // is added after it.
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());

        memberRequest.doCommonSendSMS(params, new MemberObserver<Boolean>(this) {
            @Override
            public void onError(String errorCode, String message) {
                if ("0011049".equals(errorCode)) {
                    mRlPicCodeContent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(message)) {
                        toastUtils.showToast(message);
                    }
                    mIsPicCode = true;
                    doGetSmsImg();
                } else {
                    toastUtils.showToast(message);
                }
            }

            @Override
            public void onSuccess(Boolean needPicVaild) {
                if (needPicVaild) {
                    mRlPicCodeContent.setVisibility(View.VISIBLE);
                    toastUtils.showToast("请输入图形验证码");
                    mIsPicCode = true;
                    doGetSmsImg();
                } else {
                    mIsSendSms = true;
                    toastUtils.showToast("发送成功,请注意查收！");
                    mTvSendSmsCode.startCountDown();
                }
            }
        });
    }

    /**
     * @description: 获取图片验证码
     */
    private void doGetSmsImg() {
        // Fetches a new picture-code image into mIvPicCodeImg. It is called on demand, on image
        // tap, at the end of a countdown in picture mode, and after a failed doSendSMSOver.
        Map<String, Object> params = new HashMap<>();
        String timeRandom = Constant.getRandomStringByLength();
        //SEND_SMS_VALIDATE_IMG 短信登录发送短信
        params.put("macType", "SEND_SMS_VALIDATE_IMG");
        params.put("timeRandom", timeRandom);
        memberRequest.doGetLoginImgCode(params, new MemberObserver<Bitmap>() {
            @Override
            public void onError(String errorCode, String message) {
                toastUtils.showToast(message);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                mIvPicCodeImg.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Checks the phone and password and the strength level of the password. If the extra SMS row
     * is shown, it also checks that a code was requested and typed. Then it calls doAuthToken,
     * behind the agree dialog if needed.
     */
    private void doPwdLogin() {
        mPassword = mEtPwdLoginPassword.getText().toString();
        // The first entry of getPassLevel is mapped through PassGuardKeyUtils.getLevel. Any level
        // of 1 or below is rejected with the mixed-characters toast.
        int passLevel = mEtPwdLoginPassword.getPassLevel()[0];
        int lvl = PassGuardKeyUtils.getLevel(passLevel);

        if (!toastUtils.matchPhoneAndPwd(mMobileNo, mPassword))
            return;
        if (lvl <= 1) {
            toastUtils.showToast("请输入字母、数字和符号两种及以上的组合");
            return;
        }

        // Cleared first, so a code left from an earlier attempt is never sent by doAuthToken when
        // the extra SMS row is hidden.
        mSmsCode = "";
        if (mRlSmsCodeLayout.getVisibility() == View.VISIBLE) {
            mSmsCode = mEtPwdLoginSmsCode.getText().toString().trim();
            // A code typed without a successful doSendIncreaseSms is refused before its format is
            // checked.
            if (!mIsSendSms) {
                toastUtils.showToast("请点击获取验证码");
                return;
            }

            if (!toastUtils.matchYzm(mSmsCode)) {
                return;
            }
        }
        if (!mIsCheckProtocol) {
            agreeDialogCallback = this::doAuthToken;
            mAgreeDialog.show();
        } else {
            doAuthToken();
        }
    }

    /**
     * Validation order is phone, then picture code (only while its row is visible), then a
     * successful send, then the format of the SMS code. The first check that fails stops the
     * login.
     */
    private void doSmsCodeLogin() {
        mSmsCode = mEtSmsLoginCode.getText().toString().trim();

        // The picture code is only checked for presence here; doAuthToken does not send it.
        boolean b = toastUtils.matchPhone(mMobileNo);
        if (!b) return;

        if (mRlPicCodeContent.getVisibility() == View.VISIBLE) {
            mPicCode = mEtPicCode.getText().toString().trim();

            if (TextUtils.isEmpty(mPicCode)) {
                toastUtils.showToast("请输入图片验证码");
                return;
            }
        }

        if (!mIsSendSms) {
            toastUtils.showToast("请点击获取验证码");
            return;
        }

        if (!toastUtils.matchYzm(mSmsCode)) {
            return;
        }

        if (!mIsCheckProtocol) {
            agreeDialogCallback = this::doAuthToken;
            mAgreeDialog.show();
        } else {
            doAuthToken();
        }
    }

    private void initAgreeDialog() {
        // Built once. Confirming ticks the protocol box, runs whichever action was parked last in
        // agreeDialogCallback, then dismisses the dialog.
        mAgreeDialog = CommonDialog.create(this, "", "我已阅读并同意,未注册的手机号验证后自动创建安和账号", "同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mCbLoginProtocol.setChecked(true);
                if (agreeDialogCallback != null)
                    agreeDialogCallback.agreePrivacy();
                mAgreeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAgreeDialog.setLeftBtnVisible(true);
        mAgreeDialog.getContentTextView().setTextColor(getResources().getColor(R.color.member_txt_gray));
        ProtocolStyleHelper.getInstance().setLoginPrivacy(this,mAgreeDialog.getContentTextView());
    }

    /**
     * Prompt shown when login needs an extra SMS. Confirming sends that SMS through
     * doSendIncreaseSms.
     */
    private void initAtfDialog() {
        mCommonDialog = CommonDialog.create(this, "提示", "为保障您的账户安全\n请输入手机短信验证码", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mCommonDialog.dismiss();
                doSendIncreaseSms();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds two maps: authParams with the client and response settings, and params with the
     * credentials. It sends them through memberRequest.doLogin. SMS mode sends a loginType and no
     * password. Password mode sends the secure field's output under one of two encrypt labels,
     * chosen by canSupportSm4.
     */
    public void doAuthToken() {
        Map<String, Object> authParams = new HashMap<>();
        authParams.put("client_id", mMemberConfig.clientCode.getValue());
        authParams.put("clientId", mMemberConfig.clientCode.getValue());
        authParams.put("response_type", "code");
        authParams.put("scope", "read");
        authParams.put("redirect_uri", "layoutid");

        Map<String, Object> params = new HashMap<>();
        params.put("j_username", mMobileNo);
        params.put("client_id", mMemberConfig.clientCode.getValue());
        params.put("clientId", mMemberConfig.clientCode.getValue());
        if (mLoginType == LOGIN_SMS_CODE) {
            params.put("loginType", "fast_register_and_login");
        } else {
            if (MemberConfig.getInstance().canSupportSm4) {
                params.put("j_password", mEtPwdLoginPassword.getSM2SM4Ciphertext());
                params.put("encrypt", "APP_SM");
            } else {
                params.put("j_password", mEtPwdLoginPassword.getOutput0());
                params.put("encrypt", "AES_RSA");
            }
        }
        // j_smscode is sent whenever mSmsCode is non-empty. It holds the code read by
        // doSmsCodeLogin, or by doPwdLogin while the extra SMS row is shown.
        if (!TextUtils.isEmpty(mSmsCode)) {
            params.put("j_smscode", mSmsCode);
        }

        // The device fingerprint is added only when non-empty; getDeviceFinger is called a second
        // time to read the value.
        if (!TextUtils.isEmpty(getDeviceFinger())) {
            params.put("deviceFinger", getDeviceFinger());
        }

        params.put("j_app", "APP");
        params.put("protocolNos", "YFZXHYZCXY,YFZFYHYSQZC");

        memberRequest.doLogin(authParams, params, new MemberObserver<CustomAuth.Auths>(this) {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The subscription is added to compositeDisposable so that it can be disposed
                // together with the activity's other requests.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onError(String errorCode, String message) {
                //这两个错误码需要短信验证
                if (errorCode.equals("0110002") || errorCode.equals("0012012")) {
                    // Remembered for isShow, which runs after the extra SMS is sent. With 0012012
                    // and the SMS row already visible, the typed code is cleared for retyping. In
                    // every other case mCommonDialog opens, unless it is already showing.
                    mAtfErrorCode = errorCode;
                    if (mAtfErrorCode.equals("0012012")) {
                        if (mRlSmsCodeLayout.getVisibility() == View.VISIBLE) {
                            toastUtils.showToast("短信验证码错误,请重新输入");
                            mEtPwdLoginSmsCode.setText("");
                        } else {
                            if (mCommonDialog != null && !mCommonDialog.isShowing()) {
                                mCommonDialog.show();
                            }
                        }
                    } else {
                        if (mCommonDialog != null && !mCommonDialog.isShowing()) {
                            mCommonDialog.show();
                        }
                    }
                } else {
                    toastUtils.showToast(message);
                }
            }

            @Override
            public void onSuccess(CustomAuth.Auths auths) {
                // Success only reports the code to the host. The screen closes later, through
                // FinishPage.finishLogin or an EventLoginSuccess.
                if (mMemberConfig.loginListener != null) {
                    mMemberConfig.loginListener.loginSuccess(auths.getCode());
                }
            }
        });
    }

    /**
     * After an extra SMS is sent, shows the code row for the two step-up error codes. For any
     * other code, it clears the row and hides it.
     */
    private void isShow(String errCode) {
        if (errCode.equals("0110002")||errCode.equals("0012012")) {
            mRlSmsCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mEtPwdLoginSmsCode.setText("");
            mRlSmsCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Action stored in agreeDialogCallback and run when the user agrees in mAgreeDialog.
     */
    private interface AgreeDialogCallback {
        void agreePrivacy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Running countdowns are cancelled so that they do not keep firing against destroyed
        // views.
        if (mTvSendSmsCode.isCountDownStart()) {
            mTvSendSmsCode.cancleCountDown();
        }
        if (mTvPwdLoginSendSmsCode.isCountDownStart()) {
            mTvPwdLoginSendSmsCode.cancleCountDown();
        }
        // Detaching lets the shared customView be added again by the next instance; a view that
        // still has a parent cannot be added to another layout.
        if (mMemberUIConfig != null && mMemberUIConfig.customView != null) {
            mCustomView.removeView(mMemberUIConfig.customView);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // Back behaves like the return button: cancel is reported to the host, the screen
        // finishes, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMemberConfig.loginListener != null) {
                mMemberConfig.loginListener.loginCancel();
            }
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

    /**
     * Registered as MemberSdk's finish-login listener. It posts EventLoginSuccess, so any
     * registered subscriber also finishes, then finishes its own activity if it is still
     * reachable.
     */
    static class FinishPage implements MemberSdk.FinishLoginListener {
        private final WeakReference<Activity> weakReference;

        FinishPage(Activity context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void finishLogin() {
            // The event is posted before the null check, so subscribers are told even when this
            // activity has already been collected.
            RxBus.get().post(new EventLoginSuccess());
            final Activity activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * After a password is set elsewhere, forgets the remembered account, clears the secrets and
     * redraws the screen in password mode.
     */
    @Subscribe
    public void bindSuccess(EventSetPwdSuccess eventSetPwdSuccess) {
        //清理掉所有的账号信息
        lastMobile = "";
        mMobileNo = "";
        mBinding.layoutMobilePwd.memberEtPwd.clear();
        mBinding.layoutMobileSms.memberEtSmsCode.setText("");
        mLoginType = 2;
        setTitleStyle(LOGIN_PWD_CODE);
    }

    /**
     * Finishes on any EventLoginSuccess, including the one this screen's own FinishPage posts.
     */
    @Subscribe
    public void loginSuccess(EventLoginSuccess eventSetPwdSuccess) {
        //登录成功后返回
        finish();
    }

    /**
     * 增强认证发送短信
     */
    private void doSendIncreaseSms() {
        // Sends the extra SMS used by password login. The sign is computed before clientId is
        // added, as in doCommonSendSMS.
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_INCREASE_DISCERN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());

        memberRequest.doSendIncreaseSms(params, new MemberObserver<String>(this) {
            @Override
            public void onError(String errorCode, String message) {
                toastUtils.showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                // Marks the code as requested, starts the countdown on the password-mode send
                // button, then lets isShow reveal the code row based on mAtfErrorCode.
                mIsSendSms = true;
                mTvPwdLoginSendSmsCode.startCountDown();
                isShow(mAtfErrorCode);
            }
        });
    }

    /**
     * 验证后发送短信
     *
     * @param picCode
     */
    private void doSendSMSOver(String picCode) {
        // Sends the fast-login SMS together with the typed picture code, which is added before the
        // sign so that the code is covered by it.
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_SMS_FAST_LOGIN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        params.put("code", picCode);
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doSendSMSOver(params, new MemberObserver<String>(this) {
            @Override
            public void onError(String errorCode, String message) {
                // On failure the image is refreshed and the typed picture code is cleared, so the
                // next attempt uses the new image.
                toastUtils.showToast(message);
                doGetSmsImg();
                mEtPicCode.setText("");
            }

            @Override
            public void onSuccess(String data) {
                // Same success handling as doCommonSendSMS: mark sent, toast, start the SMS-mode
                // countdown.
                mIsSendSms = true;
                toastUtils.showToast("发送成功,请注意查收！");
                mTvSendSmsCode.startCountDown();
            }
        });
    }
}
