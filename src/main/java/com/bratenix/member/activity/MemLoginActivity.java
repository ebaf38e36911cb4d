/*
 * Runs a phone-number login screen with two modes, SMS code and password, which are swapped in
 * place on one layout. onCreate reads a preset mobile number and the requested mode, binds the
 * views, applies optional UI config, wires the listeners and registers for bus events. Each submit
 * or send path validates its input. If the protocol box is unchecked, the path stores its action
 * in agreeDialogCallback and shows the consent dialog, so the action runs only after the user
 * agrees. Server replies set shared flags and show or hide the picture-code and extra-SMS rows,
 * and later validation reads them. Login success and cancel are reported through the listener held
 * on the shared MemberConfig.
 */
package com.bratenix.member.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.passguard.PassGuardEdit;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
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
import com.bratenix.member.databinding.MemberLoginLayoutBinding;
import com.bratenix.member.entity.CustomAuth;
import com.bratenix.member.eventbus.EventLoginSuccess;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.Constant;
import com.bratenix.member.utils.ProtocolStyleHelper;
import com.bratenix.member.view.CommonDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class MemLoginActivity extends BaseActivity {

    // 1短信验证码登录 2密码登录
    private int mLoginType = 2;
    /**
     * mMobileNo is shared by both modes: changeLogin copies it between the two phone fields, and
     * every send-code request reads it. mAtfErrorCode keeps the login error code from the two-code
     * branch of doAuthToken, so isShow can decide later whether to open the extra code row.
     */
    private String mMobileNo, mSmsCode, mPassword, mAtfErrorCode;
    private String mPicCode;

    /**
     * Pending action for the consent dialog. Every path that shows mAgreeDialog assigns it first,
     * so a stale action is never run on the next show.
     */
    private AgreeDialogCallback agreeDialogCallback;
    /**
     * Prompt shown after the two special login errors. Its confirm button requests the extra SMS
     * code for password mode.
     */
    private CommonDialog mCommonDialog;
    private CommonDialog mAgreeDialog;
    /**
     * Set when a send-code request succeeds, and both submit paths refuse to continue while it is
     * false. The phone watcher clears it only in password mode.
     */
    private boolean mIsSendSms;
    /**
     * True once the server has asked for a picture code. While it is true, the SMS-mode send
     * button calls doSendSMSOver and the end of the countdown fetches a new image. changeLogin
     * resets it, and so does the phone watcher in SMS mode.
     */
    private boolean mIsPicCode = false;
    /**
     * Mirrors the protocol checkbox through its change listener. This includes the
     * setChecked(true) call made by the consent dialog.
     */
    private boolean mIsCheckProtocol;
    private MemberConfig mMemberConfig;
    private MemberUIConfig mMemberUIConfig;
    private MemberLoginLayoutBinding mBinding;

    private EditText mEtPicCode;
    private RelativeLayout mRlPicCodeContent;
    private ImageView mIvPicCodeImg;
    private RelativeLayout mCustomView;
    private ImageView mIvBack;
    private TextView mTvFindPwd, mTvGoRegister, mTvTitle, mTvLoginTypeTip, mTvPrivacy;
    private ImageView mIvLoginType;
    private Button mBtnLoginSubmit;
    private EditText mEtSmsLoginCode, mEtPwdLoginPhone, mEtSmsLoginPhone, mEtPwdLoginSmsCode;
    private PassGuardEdit mEtPwdLoginPassword;
    private CodeCountTextView mTvSendSmsCode, mTvPwdLoginSendSmsCode;
    private RelativeLayout mRlSmsCodeLayout, mPwdLoginBtnContent;
    private CheckBox mCbLoginProtocol;

    @Override
    @RequiresApi(api = 31)
    protected void onCreate(Bundle savedInstanceState) {
        // The begin and end instrumentation calls bracket the whole creation, so the timed span
        // includes view setup.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mBinding = MemberLoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mMemberConfig = MemberConfig.getInstance();
        mMemberUIConfig = mMemberConfig.memberUIConfig;
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.viewLoginStatusBar).init();

        // A preset number only seeds mMobileNo. changeLogin, reached from initView through
        // setTitleStyle, then copies it into the visible phone field.
        if (!TextUtils.isEmpty(mMemberConfig.loginMobile)) {
            mMobileNo = mMemberConfig.loginMobile;
        }

        // This must run before initView, because setTitleStyle inside initView already reads
        // mLoginType to pick the starting layout.
        if (getIntent().hasExtra("loginType")) {
            mLoginType = getIntent().getExtras().getInt("loginType", 2);
        }

        // Order matters: initView binds every field that initViewWithConfig and setListener later
        // use.
        this.initView();
        this.initViewWithConfig();
        this.setListener();
        // Gives the SDK a way to close this page. The activity is held only weakly, so the SDK
        // does not keep it alive.
        mMemberConfig.finishLoginListener = new FinishPage(this);
        // Subscribes loginSuccess to bus events. onDestroy unregisters it.
        RxBus.get().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void setListener() {
        // One watcher is shared by both phone fields. It branches on the current mode, not on
        // which field changed. changeLogin's setText calls also trigger it.
        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on edits to either phone field. A non-empty number shorter than 11
            // characters drops state tied to the previous number: the picture code in SMS mode, or
            // the extra SMS code and its sent flag in password mode. An empty field clears
            // nothing.
            @Override
            public void afterTextChanged(Editable editable) {
                if (mLoginType == 1) {
                    String mobile = mEtSmsLoginPhone.getText().toString();
                    // Example: deleting one digit from "12345678901" leaves 10 characters, so the
                    // reset runs. A full 11-character number or an emptied field keeps the state.
                    if (!TextUtils.isEmpty(mobile) && mobile.length() < 11) {
                        // 切换手机号已经显示的情况 不允许再发送登录验证码
                        mPicCode = "";
                        mIsPicCode = false;
                        mRlPicCodeContent.setVisibility(View.GONE);
                        mEtPicCode.setText("");
                    }
                } else {
                    String mobile = mEtPwdLoginPhone.getText().toString();
                    if (!TextUtils.isEmpty(mobile) && mobile.length() < 11) {
                        // 切换手机号已经显示的情况 不允许再发送登录验证码
                        mRlSmsCodeLayout.setVisibility(View.GONE);
                        mEtPwdLoginSmsCode.setText("");
                        mSmsCode = "";
                        mIsSendSms = false;
                    }
                }

            }
        };
        mEtSmsLoginPhone.addTextChangedListener(phoneWatcher);
        mEtPwdLoginPhone.addTextChangedListener(phoneWatcher);
        // Reports cancel before closing, the same as the hardware back key in onKeyDown.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (mMemberConfig.loginListener != null) {
                    mMemberConfig.loginListener.loginCancel();
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // When the SMS-mode countdown ends and a picture code is still required, a new image is
        // fetched, so the next send is paired with a fresh picture.
        mTvSendSmsCode.setCountDownCall(new CodeCountTextView.CountDownCall() {
            @Override
            public void finishDelegate() {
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
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                doGetSmsImg();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Fires for user taps and for the dialog's setChecked(true), so mIsCheckProtocol always
        // matches the box.
        mCbLoginProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                mIsCheckProtocol = isCheck;
            }
        });

        // Flips between the two modes. setTitleStyle then relabels the screen and calls
        // changeLogin, which swaps the layouts and carries the number across.
        mIvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (mLoginType == 1) {
                    mLoginType = 2;
                } else {
                    mLoginType = 1;
                }
                setTitleStyle();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvGoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intent intent = new Intent(MemLoginActivity.this, MemRegisterActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Intent intent = new Intent(MemLoginActivity.this, MemForgetActivity.class);
                intent.putExtra("isFindMobile", false);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Requests the extra code in password mode. Without consent, the request is stored in the
        // dialog callback and sent only after the user agrees.
        mTvPwdLoginSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (!mIsCheckProtocol) {
                    agreeDialogCallback = () -> doSendIncreaseSms();
                    mAgreeDialog.show();
                } else {
                    doSendIncreaseSms();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                mMobileNo = mEtSmsLoginPhone.getText().toString();
                // The result is held rather than acted on at once, so the picture-code check below
                // runs even for a malformed number.
                boolean isPhone = toastUtils.matchPhone(mMobileNo);
                // A visible picture-code row requires a non-empty code before anything is sent. An
                // empty code stops the click with a hint.
                if (mRlPicCodeContent.getVisibility() == View.VISIBLE) {
                    mPicCode = mEtPicCode.getText().toString().trim();
                    if (TextUtils.isEmpty(mPicCode)) {
                        toastUtils.showToast("请输入图片验证码");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }

                // A number that fails matchPhone sends nothing. For a valid number, the choice
                // between doSendSMSOver and doCommonSendSMS is made when the action runs, so the
                // deferred lambda reads mIsPicCode at the moment of consent.
                if (isPhone && !mIsCheckProtocol) {
                    agreeDialogCallback = () -> {
                        if (mIsPicCode) {
                            doSendSMSOver(mPicCode);
                        } else {
                            doCommonSendSMS();
                        }
                    };
                    mAgreeDialog.show();
                } else if (isPhone) {
                    if (mIsPicCode) {
                        doSendSMSOver(mPicCode);
                    } else {
                        doCommonSendSMS();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The submit button routes by the current mode, and each route does its own validation.
        mBtnLoginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (mLoginType == 1) {
                    doSmsCodeLogin();
                } else {
                    doPwdLogin();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initView() {
        mTvPrivacy = findViewById(R.id.member_tv_privacy);
        mTvTitle = findViewById(R.id.member_login_title);
        mIvBack = findViewById(R.id.member_return);
        mTvLoginTypeTip = findViewById(R.id.tv_login_type_tip);
        mIvLoginType = findViewById(R.id.member_iv_login_type);
        mBtnLoginSubmit = findViewById(R.id.member_login_btn);
        mRlPicCodeContent = findViewById(R.id.member_rl_pic_code);
        mIvPicCodeImg = findViewById(R.id.member_iv_pic_code);
        mEtPicCode = findViewById(R.id.member_et_pic_code);

        //短信验证登录
        mEtSmsLoginPhone = findViewById(R.id.member_et_login_account);
        mEtSmsLoginCode = findViewById(R.id.member_et_sms_code);
        mTvSendSmsCode = findViewById(R.id.member_tv_get_sms_code);

        // 账号密码登录
        mPwdLoginBtnContent = findViewById(R.id.member_ll_find_register);
        mEtPwdLoginPhone = findViewById(R.id.member_et_pwd_login_account);
        mEtPwdLoginPassword = findViewById(R.id.member_et_pwd);
        mEtPwdLoginSmsCode = findViewById(R.id.member_et_pwd_login_security_code);
        mTvPwdLoginSendSmsCode = findViewById(R.id.member_et_get_security_sms_code);

        mCustomView = findViewById(R.id.member_login_custom_view);
        mTvGoRegister = findViewById(R.id.member_login_register);
        mTvFindPwd = findViewById(R.id.member_login_forget);

        mRlSmsCodeLayout = findViewById(R.id.member_rl_pwd_login_security_code);
        mCbLoginProtocol = findViewById(R.id.member_login_cb);
        // Configures the secure keyboard on the password field through PassGuardKeyUtils. The
        // level check in doPwdLogin later reads this field.
        PassGuardKeyUtils.setMemberPassGuardKeyBoard(mEtPwdLoginPassword, 20);
        // Runs only after every view above is bound, because changeLogin touches the phone fields,
        // the picture-code row and the binding's sub-layouts.
        setTitleStyle();
        initAtfDialog();
        initAgreeDialog();
    }

    private void initViewWithConfig() {
        // The privacy text is styled even when there is no UI config.
        ProtocolStyleHelper.getInstance().setLoginPrivacy(this, mTvPrivacy);

        // With no UI config, the layout's own styling stays.
        if (mMemberUIConfig == null) {
            return;
        }
        // Each override applies only when its value is non-zero, so 0 means unset. If both
        // buttonBgColor and buttonBgRes are set, buttonBgRes wins because it is applied
        // afterwards.
        if (mMemberUIConfig.buttonBgColor != 0) {
            mBtnLoginSubmit.setBackgroundResource(mMemberUIConfig.buttonBgColor);
        }

        if (mMemberUIConfig.buttonBgRes != 0) {
            mBtnLoginSubmit.setBackgroundDrawable(getResources().getDrawable(mMemberUIConfig.buttonBgRes));
        }

        // An alpha of exactly 0 is treated as unset, like the other fields.
        if (mMemberUIConfig.buttonBgAlpha != 0) {
            mBtnLoginSubmit.setAlpha(mMemberUIConfig.buttonBgAlpha);
        }

        if (mMemberUIConfig.checkBoxBg != 0) {
            mCbLoginProtocol.setButtonDrawable(getResources().getDrawable(mMemberUIConfig.checkBoxBg));
        }

        if (mMemberUIConfig.smsButtonColor != 0) {
            mTvSendSmsCode.setTextColor(getResources().getColor(mMemberUIConfig.smsButtonColor));
        }

        // Attaches the host-supplied view at full width. onDestroy detaches it, because an Android
        // view with a parent cannot be added to a later instance of this page.
        if (mMemberUIConfig.customView != null) {
            mCustomView.addView(mMemberUIConfig.customView,
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT)
            );
        }

        // One text colour is applied to all six input fields, including both phone fields and the
        // picture-code field.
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
     * Confirming dismisses the prompt first and then requests the extra code for the number
     * currently in mMobileNo.
     */
    private void initAtfDialog() {
        mCommonDialog = CommonDialog.create(this, "提示", "为保障您的账户安全\n请输入手机短信验证码", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mCommonDialog.dismiss();
                // 发送短信接口
                doSendIncreaseSms();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Confirming checks the protocol box, runs the pending callback if one is set, and then
     * dismisses the dialog. The callback is not cleared afterwards.
     */
    private void initAgreeDialog() {
        mAgreeDialog = CommonDialog.create(this, "温馨提示", "我已阅读并同意,未注册的手机号验证后自动创建星禾账号", "同意并继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                mCbLoginProtocol.setChecked(true);
                if (agreeDialogCallback != null) {
                    agreeDialogCallback.agreePrivacy();
                }
                mAgreeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mAgreeDialog.setLeftBtnVisible(true);
        // The dialog body gets the same privacy styling as the page text.
        ProtocolStyleHelper.getInstance().setLoginPrivacy(this, mAgreeDialog.getContentTextView());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTitleStyle() {
        if (mLoginType == 1) {
            mTvTitle.setText("短信验证码登录");
            mTvLoginTypeTip.setText("账号密码登录");
            if (mMemberUIConfig != null && mMemberUIConfig.loginPasswordPic != 0) {
                mIvLoginType.setImageDrawable(getResources().getDrawable(mMemberUIConfig.loginPasswordPic));
            } else {
                mIvLoginType.setImageDrawable(getResources().getDrawable(R.drawable.member_icon_pwd_login));
            }
        } else {
            mTvTitle.setText("账号密码登录");
            mTvLoginTypeTip.setText("短信验证码登录");
            if (mMemberUIConfig != null && mMemberUIConfig.loginPhoneCodePic != 0) {
                mIvLoginType.setImageDrawable(getResources().getDrawable(mMemberUIConfig.loginPhoneCodePic));
            } else {
                mIvLoginType.setImageDrawable(getResources().getDrawable(R.drawable.member_icon_mobile_login));
            }
        }

        changeLogin();
    }

    /**
     * Hides the picture-code row and clears mIsPicCode, then shows the block for the current mode.
     * The number moves from the field being hidden to the one being shown. If the hidden field is
     * empty, the last mMobileNo is used instead. Example: typing "123" in SMS mode and switching
     * fills the password phone field with "123" and puts the cursor at 3.
     */
    private void changeLogin() {
        // 隐藏图片验证码
        mRlPicCodeContent.setVisibility(View.GONE);
        mIsPicCode = false;
        if (mLoginType == 1) {
            // 短信验证码登录
            mBinding.layoutMobileSms.getRoot().setVisibility(View.VISIBLE);
            mBinding.layoutMobilePwd.getRoot().setVisibility(View.GONE);
            mPwdLoginBtnContent.setVisibility(View.GONE);

            String mobile = mEtPwdLoginPhone.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                mMobileNo = mobile;
            }
            // setText fires the shared watcher under the new mode. A short non-empty number here
            // therefore also clears the picture-code state.
            mEtSmsLoginPhone.setText(mMobileNo);
            if (!TextUtils.isEmpty(mMobileNo)) {
                mEtSmsLoginPhone.setSelection(mMobileNo.length());
            }
        } else {
            // 账号密码登录
            mBinding.layoutMobileSms.getRoot().setVisibility(View.GONE);
            mBinding.layoutMobilePwd.getRoot().setVisibility(View.VISIBLE);
            mPwdLoginBtnContent.setVisibility(View.VISIBLE);

            String mobile = mEtSmsLoginPhone.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                mMobileNo = mobile;
            }
            // Under password mode, the watcher triggered here clears the extra-code row, mSmsCode
            // and mIsSendSms when the number has 1 to 10 characters.
            mEtPwdLoginPhone.setText(mMobileNo);
            if (!TextUtils.isEmpty(mMobileNo)) {
                mEtPwdLoginPhone.setSelection(mMobileNo.length());
            }
        }
    }

    /**
     * Builds the login from shared fields. The query map carries the client id under two key
     * spellings plus fixed OAuth-style values. The header map carries the user, the mode's
     * credentials, an optional SMS code and device fingerprint, and fixed app and protocol
     * markers. SMS mode sends a loginType marker and no password. Password mode sends ciphertext
     * from the secure field, picking the SM or AES/RSA output by canSupportSm4 and naming the
     * choice in "encrypt".
     */
    public void doAuthToken() {

        // region 入参
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", mMemberConfig.clientCode.getValue());
        params.put("clientId", mMemberConfig.clientCode.getValue());
        params.put("response_type", "code");
        params.put("scope", "read");
        params.put("redirect_uri", "layoutid"); //网站跳转页面
        // endregion

        Map<String, Object> headParams = new HashMap<>();
        headParams.put("j_username", mMobileNo);
        headParams.put("client_id", mMemberConfig.clientCode.getValue());
        headParams.put("clientId", mMemberConfig.clientCode.getValue());

        if (mLoginType == 1) {
            // 短信验证码登录
            headParams.put("loginType", "fast_register_and_login");
        } else {
            if (MemberConfig.getInstance().canSupportSm4) {
                headParams.put("j_password", mEtPwdLoginPassword.getSM2SM4Ciphertext());
                headParams.put("encrypt", "APP_SM");
            } else {
                headParams.put("j_password", mEtPwdLoginPassword.getOutput0());
                headParams.put("encrypt", "AES_RSA");
            }
        }

        // Added whenever it is non-empty. In SMS mode it is the login code; in password mode it is
        // the extra code, which doPwdLogin empties first unless the extra-code row is open.
        if (!TextUtils.isEmpty(mSmsCode))
            headParams.put("j_smscode", mSmsCode);
        if (!TextUtils.isEmpty(getDeviceFinger())) {
            headParams.put("deviceFinger", getDeviceFinger());
        }
        headParams.put("j_app", "APP");
        headParams.put("protocolNos", "YFZXHYZCXY,YFZFYHYSQZC");

        memberRequest.doLogin(params, headParams, new MemberObserver<CustomAuth.Auths>(this) {

            @Override
            public void onError(String errorCode, String msg) {
                // Two error codes start extra verification and are stored in mAtfErrorCode. For
                // the second code, if the extra-code row is already open, the entered code is
                // treated as wrong and cleared. Otherwise, and for the first code, the prompt
                // opens unless it is already showing. Any other error only shows the server
                // message.
                if (errorCode.equals("0110002") || errorCode.equals("0012012")) {
                    mAtfErrorCode = errorCode;
                    if (mAtfErrorCode.equals("0012012")) {
                        if (mRlSmsCodeLayout.getVisibility() == View.VISIBLE) {
                            toastUtils.showToast("短信验证码错误,请重新输入");
                            mEtPwdLoginSmsCode.setText("");
                        } else {
                            if (mCommonDialog != null && !mCommonDialog.isShowing())
                                mCommonDialog.show();
                        }
                    } else {
                        if (mCommonDialog != null && !mCommonDialog.isShowing())
                            mCommonDialog.show();
                    }
                } else {
                    toastUtils.showToast(msg);
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeps the subscription in the inherited compositeDisposable along with the
                // class's other requests.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(CustomAuth.Auths s) {
                // Success passes only the returned code to the host listener and does not finish
                // the page. In the code shown, the page closes through FinishPage, the bus
                // subscriber or the back actions.
                if (mMemberConfig.loginListener != null)
                    mMemberConfig.loginListener.loginSuccess(s.getCode());
            }
        });
    }

    /**
     * Checks, in order: phone format, the picture code if its row is visible, that a code was
     * sent, and the code format. The first failure stops. If all pass, login runs now or after
     * consent.
     */
    private void doSmsCodeLogin() {
        mMobileNo = mEtSmsLoginPhone.getText().toString();
        mSmsCode = mEtSmsLoginCode.getText().toString().trim();
        if (!toastUtils.matchPhone(mMobileNo)) return;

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

        if (!toastUtils.matchYzm(mSmsCode))
            return;

        if (!mIsCheckProtocol) {
            agreeDialogCallback = () -> doAuthToken();
            mAgreeDialog.show();
        } else {
            doAuthToken();
        }
    }

    /**
     * Strength is the first entry of getPassLevel mapped through PassGuardKeyUtils.getLevel. It is
     * computed before the phone and password check, and a level of 1 or lower shows the
     * mixed-characters hint and stops.
     */
    private void doPwdLogin() {
        mMobileNo = mEtPwdLoginPhone.getText().toString();
        mPassword = mEtPwdLoginPassword.getText().toString();
        int[] passLevels = mEtPwdLoginPassword.getPassLevel();
        int passwLevel = PassGuardKeyUtils.getLevel(passLevels[0]);
        if (!toastUtils.matchPhoneAndPwd(mMobileNo, mPassword)) return;

        if (passwLevel <= 1) {
            toastUtils.showToast("请输入字母、数字和符号两种及以上的组合");
            return;
        }

        // Emptied first, so the request carries an extra code only when the row is visible on this
        // attempt.
        mSmsCode = "";
        if (mRlSmsCodeLayout.getVisibility() == View.VISIBLE) {
            mSmsCode = mEtPwdLoginSmsCode.getText().toString().trim();
            // The sent flag is checked before the code format, so an unsent code gets the "request
            // a code" hint, not a format error.
            if (!mIsSendSms) {
                toastUtils.showToast("请点击获取验证码");
                return;
            }
            if (!toastUtils.matchYzm(mSmsCode)) {
                return;
            }
        }
        // 请求token
        if (!mIsCheckProtocol) {
            agreeDialogCallback = () -> doAuthToken();
            mAgreeDialog.show();
        } else {
            doAuthToken();
        }

    }

    /**
     * Requests a new picture code with a fresh random token and shows the returned bitmap. A
     * failure only shows a message and leaves the old image in place.
     */
    private void doGetSmsImg() {
        Map<String, Object> params = new HashMap<>();
        String timeRandom = Constant.getRandomStringByLength();
        params.put("macType", "SEND_SMS_VALIDATE_IMG");
        params.put("timeRandom", timeRandom);
        memberRequest.doGetLoginImgCode(params, new MemberObserver<Bitmap>() {
            @Override
            public void onError(String errorCode, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Bitmap s) {
                mIvPicCodeImg.setImageBitmap(s);

            }
        });
    }

    /**
     * Sends the SMS login code without a picture code. Either the special error code or a true
     * result switches to picture-code mode and fetches an image. Only false counts as sent, which
     * sets mIsSendSms and starts the SMS-mode countdown.
     */
    private void doCommonSendSMS() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_SMS_FAST_LOGIN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        // The sign is computed before clientId is added, so only mobileNo, macType and timeRandom
        // are signed. Reordering these puts would change what is signed.
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doCommonSendSMS(params, new MemberObserver<Boolean>(this) {

            @Override
            public void onError(String errorCode, String msg) {
                if ("0011049".equals(errorCode)) {
                    // 显示图片验证码布局
                    mRlPicCodeContent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(msg)) {
                        toastUtils.showToast(msg);
                    }
                    mIsPicCode = true;

                    doGetSmsImg();
                } else {
                    toastUtils.showToast(msg);
                }

            }

            @Override
            public void onSuccess(Boolean s) {
                if (s) {
                    // 显示图片验证码布局
                    mRlPicCodeContent.setVisibility(View.VISIBLE);

                    toastUtils.showToast("请输入图形验证码");
                    mIsPicCode = true;
                    doGetSmsImg();
                } else {
                    // 发送成功, 开始短信验证码计时
                    mIsSendSms = true;
                    toastUtils.showToast("发送成功,请注意查收！");
                    mTvSendSmsCode.startCountDown();
                }
            }
        });
    }

    /**
     * Sends the password-mode extra code with its own mac type, signed the same way. On success it
     * marks the code sent, starts the password-mode countdown, and lets isShow decide from
     * mAtfErrorCode whether to open the code row.
     */
    private void doSendIncreaseSms() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_INCREASE_DISCERN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doSendIncreaseSms(params, new MemberObserver<String>(this) {

            @Override
            public void onError(String errorCode, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String s) {
                // 发送成功, 开始短信验证码计时
                mIsSendSms = true;
                mTvPwdLoginSendSmsCode.startCountDown();
                isShow(mAtfErrorCode);
            }
        });
    }

    /**
     * Same request as doCommonSendSMS plus the picture code. Because "code" is added before the
     * sign, it is part of the signed set. Any success marks the code sent and starts the SMS-mode
     * countdown.
     */
    private void doSendSMSOver(String picCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobileNo", mMobileNo);
        params.put("macType", "MAC_SMS_FAST_LOGIN");
        params.put("timeRandom", Constant.getRandomStringByLength());
        params.put("code", picCode);
        params.put("sign", Constant.getSign(params));
        params.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doSendSMSOver(params, new MemberObserver<String>(this) {

            @Override
            public void onError(String errorCode, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String s) {
                // 发送成功, 开始短信验证码计时
                mIsSendSms = true;
                toastUtils.showToast("发送成功,请注意查收！");
                mTvSendSmsCode.startCountDown();
            }
        });
    }

    /**
     * Opens the extra-code row for either of the two codes. Any other value clears the field and
     * hides the row.
     */
    private void isShow(String atfOrAntCode) {
        if (atfOrAntCode.equals("0110002") || atfOrAntCode.equals("0012012")) {
            // 当出现密码风险提示和发送验证码时，验证通过后展开验证码输入框
            mRlSmsCodeLayout.setVisibility(View.VISIBLE);
        } else {
            mEtPwdLoginSmsCode.setText("");
            mRlSmsCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from the bus, stops any running countdowns so their callbacks cannot run after
     * teardown, and detaches the host's custom view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

        if (mTvSendSmsCode.isCountDownStart()) {
            mTvSendSmsCode.cancleCountDown();
        }

        if (mTvPwdLoginSendSmsCode.isCountDownStart()) {
            mTvPwdLoginSendSmsCode.cancleCountDown();
        }

        if (mMemberUIConfig != null && mMemberUIConfig.customView != null) {
            mCustomView.removeView(mMemberUIConfig.customView);
        }

    }

    /**
     * Back reports cancel to the host, finishes the page and consumes the event. Other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMemberConfig.loginListener != null)
                mMemberConfig.loginListener.loginCancel();
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is passed to gesture instrumentation first, then dispatched normally.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * This lifecycle override and the ones below only wrap the super call in instrumentation
     * hooks.
     */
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

    /** A login finished elsewhere (after register) closes this page too. */
    @Subscribe
    public void loginSuccess(EventLoginSuccess event) {
        finish();
    }

    /**
     * A single-method action that waits for consent, used as a lambda target by each path that
     * shows the consent dialog.
     */
    private interface AgreeDialogCallback {
        void agreePrivacy();
    }

    /**
     * Lets the SDK close the login page from outside. Because of the weak reference, once the
     * activity has been collected finishLogin does nothing.
     */
    static class FinishPage implements MemberSdk.FinishLoginListener {
        private final WeakReference<Activity> weakReference;

        FinishPage(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void finishLogin() {
            Activity activity = weakReference.get();
            if (activity != null)
                activity.finish();
        }
    }

}
