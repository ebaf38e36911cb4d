/*
 * Runs the password reset check: the user gives a phone number (typed, or the stored login mobile
 * when started with isFindMobile), receives an SMS code and, when needed, enters an ID number, and
 * on success it opens MemSetPwdActivity. Typing a valid 11-digit number starts doCheckLoginName,
 * whose result is kept in mAuth and decides whether the ID section is shown. Any edit hides that
 * section and clears mAuth and mIdNo. The send button calls doSendResetSms, which sets isSend on
 * success, and submit requires isSend. With auth status "2", submit then runs doValidateCertNo,
 * which chains into doValidateResetPhoneSms; otherwise it calls doValidateResetPhoneSms directly.
 * A static weak reference lets close() finish the live instance, and each request's Disposable
 * goes into compositeDisposable.
 */
package com.bratenix.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bratenix.member.entity.CustomAuth;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.IDCard;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Each lifecycle, touch and key override below wraps its super call in NBS instrumentation hooks.
 */
@NBSInstrumented
public class MemForgetActivity extends BaseActivity {

    private TextView mTvTitle;
    private ImageView mIvBack;
    private EditText mEtMobile;
    private EditText mEtIdNo;
    private EditText mEtSmsNo;
    private TextView mTvName;
    private Button mBtSubmit;
    private LinearLayout authLayout;
    private CodeCountTextView mTvGetSmsNo;

    /**
     * The number actually sent in requests; in find-mobile mode it holds the full stored login
     * mobile, not the masked text shown in the field.
     */
    private String mMobileNo;
    private String mSmsCode;
    private String mIdNo;
    private MemberConfig mMemberConfig;
    /**
     * Set in onCreate and cleared in onDestroy so that close() can reach a live instance without
     * holding it in memory.
     */
    public static WeakReference<Activity> mActivity;
    private MemberUIConfig memberUIConfig;
    /**
     * Stays false unless the intent carries the extra; when true, the number field is prefilled,
     * masked and disabled.
     */
    private boolean isFindMobile;

    /**
     * Set only by a successful doSendResetSms; needCert and noNeedCert both stop with a toast
     * until it is true.
     */
    private boolean isSend = false;
    /**
     * Lookup result from doCheckLoginName; it is null before a lookup succeeds and after any edit
     * of the number field.
     */
    private CustomAuth.Auths mAuth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_forget_layout);
        if (getIntent().hasExtra("isFindMobile")) {
            isFindMobile = getIntent().getBooleanExtra("isFindMobile", false);
        }
        mActivity = new WeakReference<>(this);
        mMemberConfig = MemberConfig.getInstance();
        memberUIConfig = mMemberConfig.memberUIConfig;
        // A statusBarColor of 0 counts as unset and falls back to the white color resource.
        if (memberUIConfig != null && memberUIConfig.statusBarColor != 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(memberUIConfig.statusBarColor)
                    .titleBar(R.id.viewLoginStatusBar)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.member_white_color)
                    .titleBar(R.id.viewLoginStatusBar)
                    .init();
        }

        // initView must run first, because initViewWithConfig and setListener use the views it
        // looks up.
        initView();
        initViewWithConfig();
        setListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        mTvTitle = findViewById(R.id.member_title);
        mIvBack = findViewById(R.id.member_return);
        mEtMobile = findViewById(R.id.member_forget_phone_et);
        authLayout = findViewById(R.id.auth_layout);
        mTvName = findViewById(R.id.member_forget_name_tv);
        mEtIdNo = findViewById(R.id.member_fotget_idno_et);
        mEtSmsNo = findViewById(R.id.member_forget_code_et);
        mTvGetSmsNo = findViewById(R.id.member_forget_send_tv);
        mBtSubmit = findViewById(R.id.member_forget_btn);
        if (isFindMobile) {
            if (!TextUtils.isEmpty(mMemberConfig.loginMobile)) {
                // Keeps characters 0–2, inserts four stars, then keeps everything from index 7, so
                // an 11-digit number shows its first three and last four digits.
                String mobile = mMemberConfig.loginMobile.substring(0, 3) + "****"
                        + mMemberConfig.loginMobile.substring(7);
                // This setText runs before the TextWatcher is attached, so the masked text neither
                // overwrites mMobileNo nor triggers hintCertLayout.
                mEtMobile.setText(mobile);
                mEtMobile.setEnabled(false);
                // mMobileNo must be set before doCheckLoginName, which reads it to build the
                // request.
                mMobileNo = mMemberConfig.loginMobile;
                doCheckLoginName();
            }
            mTvTitle.setText("登录密码修改");
        } else {
            mTvTitle.setText("找回登录密码");
        }
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mMobileNo = mEtMobile.getText().toString();
                // A lookup starts only when the text is exactly 11 characters and matchPhone
                // accepts it; each such edit sends a new request.
                if (mMobileNo.length() == 11) {
                    if (toastUtils.matchPhone(mMobileNo)) {
                        doCheckLoginName();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // onTextChanged runs before afterTextChanged, so the old lookup state is cleared
                // before any new lookup for the edited number starts.
                hintCertLayout();
                // Emptying the number field also empties the ID and SMS fields.
                if (mEtMobile.getText().length() == 0) {
                    mEtIdNo.setText("");
                    mEtSmsNo.setText("");
                }
            }
        });
    }

    /**
     * 页面配置
     */
    private void initViewWithConfig() {
        // Without a UI config, the views keep their layout defaults.
        if (memberUIConfig == null) {
            return;
        }
        if (memberUIConfig.buttonBgColor != 0) {
            mBtSubmit.setBackgroundResource(memberUIConfig.buttonBgColor);
        }
        if (memberUIConfig.smsButtonColor != 0) {
            mTvGetSmsNo.setTextColor(getResources().getColor(memberUIConfig.smsButtonColor));
        }
        // Applied after buttonBgColor, so when both are set the drawable wins.
        if (memberUIConfig.buttonBgRes != 0) {
            mBtSubmit.setBackgroundDrawable(getResources().getDrawable(memberUIConfig.buttonBgRes));
        }
        // An alpha of 0 counts as unset, so a fully transparent button cannot be configured this
        // way.
        if (memberUIConfig.buttonBgAlpha != 0) {
            mBtSubmit.setAlpha(memberUIConfig.buttonBgAlpha);
        }
        if (memberUIConfig.txtColor != 0) {
            mEtMobile.setTextColor(getResources().getColor(memberUIConfig.txtColor));
            mEtIdNo.setTextColor(getResources().getColor(memberUIConfig.txtColor));
            mEtSmsNo.setTextColor(getResources().getColor(memberUIConfig.txtColor));
        }
        if (memberUIConfig.txtHintColor != 0) {
            mEtMobile.setHintTextColor(getResources().getColor(memberUIConfig.txtHintColor));
            mEtIdNo.setHintTextColor(getResources().getColor(memberUIConfig.txtHintColor));
            mEtSmsNo.setHintTextColor(getResources().getColor(memberUIConfig.txtHintColor));
        }
    }


    /**
     * 点击监听
     */
    private void setListener() {
        // The callback for the end of the countdown does nothing, so the button's state after the
        // countdown depends only on CodeCountTextView.
        mTvGetSmsNo.setCountDownCall(new CodeCountTextView.CountDownCall() {

            @Override
            public void finishDelegate() {

            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvGetSmsNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // In find-mobile mode the field shows a masked number, so the stored login mobile
                // is used instead of the field text.
                if (isFindMobile) {
                    mMobileNo = mMemberConfig.loginMobile;
                } else {
                    mMobileNo = mEtMobile.getText().toString();
                }

                // No request is sent if matchPhone rejects the number.
                if (toastUtils.matchPhone(mMobileNo)) {
                    doSendResetSms();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mBtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // All three values are read again on every click, so later edits take effect.
                mSmsCode = mEtSmsNo.getText().toString();
                if (isFindMobile) {
                    mMobileNo = mMemberConfig.loginMobile;
                } else {
                    mMobileNo = mEtMobile.getText().toString();
                }
                mIdNo = mEtIdNo.getText().toString();
                if (toastUtils.matchPhone(mMobileNo)) {
                    // Only auth status "2" takes the ID path; a missing lookup, a null status or
                    // any other status goes to noNeedCert.
                    if (mAuth == null) {
                        noNeedCert();
                    } else if (mAuth.getAuthStatus() == null) {
                        noNeedCert();
                    } else if (mAuth.getAuthStatus().equals("2")) {
                        needCert();
                    } else {
                        noNeedCert();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 客户需实名验证
     */
    private void needCert() {
        // The checks run in order: empty, then shorter than 15 characters, then IDCard.verify;
        // each one stops with a toast.
        if (TextUtils.isEmpty(mIdNo)) {
            toastUtils.showToast("请输入身份证号");
            return;
        }
        if (mIdNo.length() < 15) {
            toastUtils.showToast("身份证信息有误");
            return;
        }
        IDCard idCard = new IDCard();
        if (!idCard.verify(mIdNo)) {
            toastUtils.showToast("身份证信息有误");
            return;
        }

        // doValidateCertNo runs only when isSend is true and matchPhoneAndYzm accepts the number
        // and code.
        boolean mPhone = toastUtils.matchPhoneAndYzm(mMobileNo, mSmsCode);
        if (!isSend) {
            toastUtils.showToast("请点击获取验证码！");
            return;
        }

        if (mPhone) {
            doValidateCertNo(mIdNo);
        }
    }

    /**
     * 客户不需要实名验证
     */
    private void noNeedCert() {
        // mIdNo is passed as-is; doValidateResetPhoneSms adds certNo only when it is non-empty.
        boolean mPhone = toastUtils.matchPhoneAndYzm(mMobileNo, mSmsCode);
        if (!isSend) {
            toastUtils.showToast("请点击获取验证码！");
            return;
        }
        if (mPhone) {
            doValidateResetPhoneSms(mIdNo);
        }
    }

    /**
     * 显示需要实名验证才能修改密码的页面
     *
     * @param auths 鉴权相关信息
     */
    private void showCertLayout(CustomAuth.Auths auths) {
        // Shows the ID section together with the name returned by the lookup.
        authLayout.setVisibility(View.VISIBLE);
        mTvName.setText(auths.getName());
    }

    /**
     * 隐藏需要实名验证才能修改密码的页面
     */
    private void hintCertLayout() {
        // Clearing mIdNo and mAuth keeps an ID or lookup result for an earlier number out of
        // later requests.
        authLayout.setVisibility(View.GONE);
        mTvName.setText("");
        mIdNo = null;
        mAuth = null;
    }

    /**
     * 关闭页面
     */
    public static void close() {
        // Does nothing if no instance is alive or the reference has been cleared.
        if (mActivity != null && mActivity.get() != null) {
            mActivity.get().finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing and nulling the reference makes a later close() a no-op.
        if (mActivity != null) {
            mActivity.clear();
        }
        mActivity = null;
        // Cancels a running SMS countdown so it does not outlive the page.
        if (mTvGetSmsNo.isCountDownStart()) {
            mTvGetSmsNo.cancleCountDown();
        }
        super.onDestroy();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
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

    /**
     * 找回登录密码：发送短信验证码
     */
    private void doSendResetSms(){
        Map<String, Object> params = new HashMap<>();
        // The number comes from the send button's handler, which set mMobileNo just before this
        // call.
        params.put("phoneNo", mMobileNo);
        params.put("clientId", mMemberConfig.clientCode.getValue());
        memberRequest.doSendResetSms(params, new MemberObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                // isSend is set and the countdown starts only on success; on error the message is
                // shown and the button stays usable.
                isSend = true;
                mTvGetSmsNo.startCountDown();
                toastUtils.showToast("发送成功,请注意查收");
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Each request's Disposable is added to the shared compositeDisposable from
                // BaseActivity.
                compositeDisposable.add(disposable);
            }
        });
    }

    /**
     * 功能：调用validateCertNo接口
     */
    private void doValidateCertNo(String idCard) {
        Map<String, Object> params = new HashMap<>();
        params.put("certNo", idCard);
        // mAuth is non-null here because needCert is reached only when mAuth reports status "2",
        // and this call follows it synchronously.
        params.put("psonMemberId", mAuth.getPsonMemberId());
        params.put("certType", mAuth.getIdType());
        memberRequest.doValidateCertNo(params, new MemberObserver<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // On success, the same ID number is passed on to the SMS validation.
                doValidateResetPhoneSms(idCard);
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                compositeDisposable.add(disposable);
            }
        });
    }

    /**
     * 功能：调用doValidateResetPhoneSms接口
     */
    private void doValidateResetPhoneSms(String idCard) {
        Map<String, Object> params = new HashMap<>();
        // The SMS code is sent as mobileMac; this request carries no phone number.
        params.put("mobileMac", mSmsCode);
        if (!TextUtils.isEmpty(idCard)) {
            params.put("certNo", idCard);
        }
        memberRequest.doValidateResetPhoneSms(params, new MemberObserver<Boolean>(this) {

            @Override
            public void onSuccess(Boolean result) {
                Bundle b = new Bundle();
                // setPwdType 2 tells MemSetPwdActivity which kind of password setup this is; this
                // page then finishes so the back button does not return to it.
                b.putInt("setPwdType", 2);
                Intent intent = new Intent(MemForgetActivity.this, MemSetPwdActivity.class);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                compositeDisposable.add(disposable);
            }
        });
    }

    private void doCheckLoginName() {
        Map<String, Object> params = new HashMap<>();
        // The phone number is sent as memberNumber.
        params.put("memberNumber", mMobileNo);
        memberRequest.doValidateResetPhone(params, new MemberObserver<CustomAuth.Auths>(this) {

            @Override
            public void onSuccess(CustomAuth.Auths result) {
                // The result is stored even when the status is not "2", so submit can still read
                // it; "2".equals also handles a null status without error.
                mAuth = result;
                if ("2".equals(mAuth.getAuthStatus())) {// 认证
                    showCertLayout(mAuth);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                compositeDisposable.add(disposable);
            }
        });
    }

}
