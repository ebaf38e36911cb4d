/*
 * Collects a new login password twice through PassGuard secure-input fields and sends it either to
 * register a person or to reset the login password, depending on the setPwdType intent extra.
 * onCreate reads the phone number, verification value and mode from the intent, then initView
 * wires the fields and submit button, and initListener attaches watchers that keep the button's
 * enabled state in step with both fields. On submit, each field's encrypted output is checked for
 * emptiness and strength level before doRegister or doSetLoginPwd builds a request map. The
 * canSupportSm4 flag chooses, at every read, between the SM2/SM4 ciphertext and getOutput0, and
 * sets the matching decryptType.
 */
package com.bratenix.member.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.passguard.PassGuardEdit;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.MemberUIConfig;
import com.bratenix.member.R;
import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.databinding.MemberRegisterNextLayoutBinding;
import com.bratenix.member.eventbus.EventSetPwdSuccess;
import com.bratenix.member.http.MemberObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class MemSetPwdActivity extends BaseActivity{
    /**
     * Taken from the "phone" extra and sent as phoneNo only on registration; stays null when the
     * extra is absent.
     */
    private String mMobileNo;
    /**
     * Taken from the "mobileMac" extra and sent as phoneVerifyCode during registration.
     */
    private String mMobileMac;
    /**
     * Mode selector: 1 registers, 2 resets the login password, and anything else (including the
     * default 0 when the extra is missing) makes submit show an unsupported message.
     */
    private int mSetPwdType;
    private PassGuardEdit mEtSetPwd;
    private PassGuardEdit mEtSurePwd;
    private Button mBtnSubmit;
    private TextView mTvTitle;
    private MemberRegisterNextLayoutBinding mBinding;
    /**
     * Filled from the fields on each submit click and used only for the emptiness checks there;
     * the request builders read the fields again.
     */
    private String mSetPwd;
    private String mSurePwd;
    private MemberConfig mMemberConfig;
    private MemberUIConfig mMemberUIConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);
        mBinding = MemberRegisterNextLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mMemberConfig = MemberConfig.getInstance();
        mMemberUIConfig = mMemberConfig.memberUIConfig;

        // A zero statusBarColor counts as unset, so the white colour resource is used instead.
        if (mMemberUIConfig != null && mMemberUIConfig.statusBarColor != 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(mMemberUIConfig.statusBarColor)
                    .titleBar(R.id.viewLoginStatusBar)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.member_white_color)
                    .titleBar(R.id.viewLoginStatusBar)
                    .init();
        }

        if (getIntent().hasExtra("phone")) {
            mMobileNo = getIntent().getStringExtra("phone");
        }

        if (getIntent().hasExtra("mobileMac")) {
            mMobileMac = getIntent().getStringExtra("mobileMac");
        }

        // Must be read before initView, because initView picks the title and step image from this
        // value.
        if (getIntent().hasExtra("setPwdType")) {
            mSetPwdType = getIntent().getIntExtra("setPwdType", 0);
        }
        initView();
        // initListener has to follow initView, which is where mEtSetPwd and mEtSurePwd are
        // assigned; swapping them would register watchers on null fields.
        initListener();

        NBSAppInstrumentation.activityCreateEndIns();

    }

    private void initListener() {
        // Re-evaluates the submit button after every edit, so the button tracks both fields
        // whichever one the user changes.
        mEtSetPwd.addTextChangedListener(new TextWatcher() {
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

        mEtSurePwd.addTextChangedListener(new TextWatcher() {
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
    }

    private void initView() {
        mTvTitle = findViewById(R.id.member_title);

        // Only modes 1 and 2 change the title; for other values the layout's default title and
        // step image visibility remain.
        if (mSetPwdType == 1) {
            mTvTitle.setText(getResources().getText(R.string.member_register_title));
            mBinding.ivStep.setVisibility(View.VISIBLE);
        } else if (mSetPwdType == 2) {
            mTvTitle.setText(getResources().getText(R.string.member_register_next_title));
            mBinding.ivStep.setVisibility(View.GONE);
        }

        ImageView ivReturn = findViewById(R.id.member_return);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mEtSetPwd = findViewById(R.id.member_reg_setpwd_et);
        mEtSurePwd = findViewById(R.id.member_reg_surepwd_et);
        mBtnSubmit = findViewById(R.id.member_register_sure_btn);

        // Both fields get the same secure keyboard setup with the same argument 20, so they behave
        // identically.
        PassGuardKeyUtils.setMemberPassGuardKeyBoard(mEtSetPwd, 20);
        PassGuardKeyUtils.setMemberPassGuardKeyBoard(mEtSurePwd, 20);

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The ciphertext form read here matches the one the request builders send, since
                // both read the same canSupportSm4 flag.
                if (MemberConfig.getInstance().canSupportSm4) {
                    mSetPwd = mEtSetPwd.getSM2SM4Ciphertext();
                    mSurePwd = mEtSurePwd.getSM2SM4Ciphertext();
                } else {
                    mSetPwd = mEtSetPwd.getOutput0();
                    mSurePwd = mEtSurePwd.getOutput0();
                }

                if (TextUtils.isEmpty(mSetPwd)) {
                    toastUtils.showToast("请输入密码！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The strength comes from the first element of getPassLevel mapped through
                // getLevel; a level of 0 or 1 is rejected, so only level 2 or higher passes.
                int nSetPwdLevel = 0;
                nSetPwdLevel = PassGuardKeyUtils.getLevel(mEtSetPwd.getPassLevel()[0]);

                if (nSetPwdLevel <= 1) {
                    toastUtils.showToast("请输入字母、数字和符号两种及以上的组合");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The confirmation field goes through the same empty and strength checks, but only
                // after the first field has passed both of its checks.
                if (TextUtils.isEmpty(mSurePwd)) {
                    toastUtils.showToast("请再次输入密码！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                int nSurePwdLevel = PassGuardKeyUtils.getLevel(mEtSurePwd.getPassLevel()[0]);
                if (nSurePwdLevel <= 1) {
                    toastUtils.showToast("请输入字母、数字和符号两种及以上的组合");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The first field's strength level is the one reported to the server in both
                // modes.
                if (mSetPwdType == 1) {
                    // 注册
                    doRegister(nSetPwdLevel);
                } else if (mSetPwdType == 2) {
                    // 找回登录密码
                    doSetLoginPwd(nSetPwdLevel);
                } else {
                    toastUtils.showToast("暂不支持，请退出重试");
                }
                // Each early return above calls onClickEventExit before leaving, so every enter
                // call on this handler is paired with an exit.
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        initViewWithConfig();
    }

    private void initViewWithConfig() {
        if (mMemberUIConfig == null)
            return;

        // buttonBgColor is applied as a resource id; if buttonBgRes is also set, it runs next and
        // replaces this background. After the first text change, setNextBtnEnable puts one of its
        // own drawables in place of either.
        if (mMemberUIConfig.buttonBgColor != 0) {
            mBtnSubmit.setBackgroundResource(mMemberUIConfig.buttonBgColor);
        }

        if (mMemberUIConfig.buttonBgRes != 0) {
            mBtnSubmit.setBackgroundDrawable(this.getResources().getDrawable(mMemberUIConfig.buttonBgRes));
        }

        // An alpha of exactly 0.0f counts as unset, so a fully transparent button cannot be
        // configured this way.
        if (mMemberUIConfig.buttonBgAlpha != 0.0f) {
            mBtnSubmit.setAlpha(mMemberUIConfig.buttonBgAlpha);
        }

        if (mMemberUIConfig.txtColor != 0) {
            mEtSetPwd.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
            mEtSurePwd.setTextColor(getResources().getColor(mMemberUIConfig.txtColor));
        }

        if (mMemberUIConfig.txtHintColor != 0) {
            mEtSetPwd.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
            mEtSurePwd.setHintTextColor(getResources().getColor(mMemberUIConfig.txtHintColor));
        }
    }

    private void doRegister(int nSetPwdLevel) {
        Map<String, Object> registerMap = new HashMap<>();
        registerMap.put("phoneNo", mMobileNo);
        // If reading the ciphertext throws, the stack trace is printed and the request is still
        // sent, without whichever password or decryptType entries were not yet put.
        try {
            if (MemberConfig.getInstance().canSupportSm4) {
                registerMap.put("loginPassword", mEtSetPwd.getSM2SM4Ciphertext());
                registerMap.put("confirmLoginPassword", mEtSurePwd.getSM2SM4Ciphertext());
                registerMap.put("decryptType", "APP_SM");
            } else {
                registerMap.put("loginPassword", mEtSetPwd.getOutput0());
                registerMap.put("confirmLoginPassword", mEtSurePwd.getOutput0());
                registerMap.put("decryptType", "AES_RSA");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The strength is sent as a decimal string, for example level 3 becomes "3".
        registerMap.put("loginPasswordStrength", nSetPwdLevel + "");
        registerMap.put("phoneVerifyCode", mMobileMac);
        // deviceFinger is included only when BaseActivity returns a non-empty value; the getter is
        // called once for the check and again for the value.
        if (!TextUtils.isEmpty(getDeviceFinger())) {
            registerMap.put("deviceFinger", getDeviceFinger());
        }
        registerMap.put("clientId", mMemberConfig.clientCode.getValue());
        registerMap.put("terminalCode", "2");
        // The result depends on the server response: an error shows the returned message and
        // leaves the screen open so the user can retry.
        memberRequest.doRegisterPerson(registerMap, new MemberObserver<Boolean>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription to the shared compositeDisposable inherited from
                // BaseActivity.
                compositeDisposable.add(d);
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Boolean isRegisterSuccess) {
                // doRegister is only reached with mode 1, so a successful registration always
                // posts EventSetPwdSuccess on RxBus before this screen closes.
                if (mSetPwdType == 1) {
                    RxBus.get().post(new EventSetPwdSuccess());
                }
                finish();
            }
        });
    }

    private void doSetLoginPwd(int nSetPwdLevel) {
        Map<String, Object> map = new HashMap<>();
        try {
            if (MemberConfig.getInstance().canSupportSm4) {
                map.put("newLoginPassword", mEtSetPwd.getSM2SM4Ciphertext());
                map.put("confirmLoginPassword", mEtSurePwd.getSM2SM4Ciphertext());
                map.put("decryptType", "APP_SM");
            } else {
                map.put("newLoginPassword", mEtSetPwd.getOutput0());
                map.put("confirmLoginPassword", mEtSurePwd.getOutput0());
                map.put("decryptType", "AES_RSA");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reset request sends its strength under the key loginPasswdStrength, a different key
        // from the one registration uses, and it sends no phone number or verification value.
        map.put("loginPasswdStrength", nSetPwdLevel + "");
        map.put("terminalCode", "2");
        memberRequest.doResetLoginPwd(map, new MemberObserver<Boolean>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                compositeDisposable.add(d);
            }

            @Override
            public void onError(String code, String msg) {
                toastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Boolean isForgetSuccess) {
                // Notifies the host app's changePasswordListener when one is registered; the mode
                // check holds for every call, since this path runs only in mode 2.
                if (mMemberConfig.changePasswordListener != null && mSetPwdType == 2) {
                    mMemberConfig.changePasswordListener.changeSuccess();
                }
                // Closes MemForgetActivity through its static close method and then finishes this
                // screen.
                MemForgetActivity.close();
                finish();
            }
        });
    }

    /**
     * 刷新下一步按钮状态
     */
    private void setNextBtnEnable() {
        // The button is enabled only when both fields give a non-empty encrypted output, in
        // whichever format canSupportSm4 selects; a single empty field disables it and switches to
        // the inactive drawable.
        String setPwd = "";
        String surePwd = "";
        if (MemberConfig.getInstance().canSupportSm4) {
            setPwd = mEtSetPwd.getSM2SM4Ciphertext();
            surePwd = mEtSurePwd.getSM2SM4Ciphertext();
        } else {
            setPwd = mEtSetPwd.getOutput0();
            surePwd = mEtSurePwd.getOutput0();
        }

        boolean isEnable = !(TextUtils.isEmpty(setPwd) || TextUtils.isEmpty(surePwd));
        mBtnSubmit.setEnabled(isEnable);
        if (isEnable) {
            mBtnSubmit.setBackgroundResource(R.drawable.member_submit_btn2_bg);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.member_submit_btn2_unclick_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);

        // Back simply finishes the screen and returns true to consume the key, so the superclass
        // never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch event to the gesture instrumentation before normal dispatch, then
        // returns the superclass result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the superclass call in the instrumentation library's begin
        // and end hooks; onStop reports once before calling super.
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
