/*
 * Drives biometric (face or fingerprint) sign-in, and the switching on of biometric sign-in, for
 * one page type chosen by the launching intent. Login pages run the device prompt, then fetch a
 * login code and log in with it. Turn-on pages run the prompt, get an identify code if needed and
 * send the switch-on request, then count down three seconds before reporting back. Every outcome
 * goes to the listeners held by MemberConfig, and the shared flag mNotNeedOnPauseLoginCancel stops
 * onPause from reporting a cancel when the activity closes on purpose.
 */
package com.bratenix.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.R;
import com.bratenix.member.base.BaseActivity;
import com.bratenix.member.databinding.MemberBiometricLoginBinding;
import com.bratenix.member.entity.BiometricLoginBean;
import com.bratenix.member.entity.BiometricStatueBean;
import com.bratenix.member.http.BiometricRequest;
import com.bratenix.member.http.MemberObserver;
import com.bratenix.member.utils.ToastUtil;
import com.bratenix.member.view.SelectLoginTypeDialog;

import dev.skomlach.biometric.compat.AuthenticationFailureReason;
import dev.skomlach.biometric.compat.AuthenticationResult;
import dev.skomlach.biometric.compat.BiometricApi;
import dev.skomlach.biometric.compat.BiometricAuthException;
import dev.skomlach.biometric.compat.BiometricAuthRequest;
import dev.skomlach.biometric.compat.BiometricConfirmation;
import dev.skomlach.biometric.compat.BiometricManagerCompat;
import dev.skomlach.biometric.compat.BiometricPromptCompat;
import dev.skomlach.biometric.compat.BiometricType;
import dev.skomlach.biometric.compat.engine.BiometricAuthentication;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;
import dev.skomlach.biometric.compat.engine.internal.AbstractBiometricModule;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸、指纹登录类
 */
@NBSInstrumented
public class MemBiometricActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values come from the intent extra BIOMETRIC_PAGE_TYPE. Types 1 and 2 are the login flows and
     * 3 and 4 the turn-on flows, and almost every branch below tests against these pairs.
     */
    public static final int PAGE_TYPE_FACE_LOGIN = 1; //人脸登录
    public static final int PAGE_TYPE_FINGERPRINT_LOGIN = 2; //指纹登录
    public static final int PAGE_TYPE_FACE_TURN_ON = 3; //人脸启用
    public static final int PAGE_TYPE_FINGERPRINT_TURN_ON = 4; //指纹启用

    /**
     * Set once in initData and never changed afterwards, so the biometric type and the flow stay
     * fixed for the activity's lifetime.
     */
    private int mPageType;
    private MemberBiometricLoginBinding mBinding;
    /**
     * The login mobile with its middle masked: the first three characters, then "****", then
     * everything from index 7. For example, "12345678901" becomes "123****8901".
     */
    private String mMobileEncryption;
    /**
     * Stays null until updateBtnText starts it after a switch-on attempt has finished.
     */
    private CountDownTimer mCountDownTimer;
    private ToastUtil mToastUtil;
    private SelectLoginTypeDialog mSelectLoginTypeDialog;
    /**
     * These are compared with BiometricType.name() in availableBiometricChange, so they must spell
     * the enum constant names exactly.
     */
    private static final String BIOMETRIC_FACE ="BIOMETRIC_FACE";
    private static final String BIOMETRIC_FINGERPRINT ="BIOMETRIC_FINGERPRINT";
    /**
     * Built lazily in requestBiometric and reused for every later attempt. onPause and onDestroy
     * cancel any running authentication on it.
     */
    private BiometricPromptCompat compat;
    /**
     * Arrives through the intent and may be null. Some paths create an empty one, the switch-on
     * paths write status fields and identify codes into it, and it is handed back to
     * loginBiometricListener.loginSuccess.
     */
    private BiometricStatueBean mBiometricStatueBean;
    /**
     * Built once by createBiometricRequest. After that its biometric type matches the page type
     * for good.
     */
    private BiometricAuthRequest mBiometricRequest =null;
    /**
     * Becomes true once the countdown has started. From then on the main button only finishes the
     * page and never starts another prompt.
     */
    private boolean mHasShowFinishState = false;
    /**
     * Returns true only when the stored key list for this page's biometric disagrees with the
     * hashes of the device's matching module. Example: stored faceKey [a, b] and device hashes {a,
     * c} have the same size, but c is not in the list, so the result is true. Device hashes that
     * are empty or null also give true. The result is false when the bean is null, when an
     * identify code is still needed, when the stored list is empty, or when no matching
     * AbstractBiometricModule is found.
     */
    private boolean availableBiometricChange(){
        if(mBiometricStatueBean==null){
            return false;
        }
        List<String> tempList = null;
        String bioTypeStr = null;
        if(mPageType==PAGE_TYPE_FACE_LOGIN||mPageType==PAGE_TYPE_FACE_TURN_ON){
            if(mBiometricStatueBean.needIdentifyCodeForFace()){
                return false;
            }
            tempList = mBiometricStatueBean.faceKey;
            bioTypeStr = BIOMETRIC_FACE;
        }
        else if(mPageType==PAGE_TYPE_FINGERPRINT_LOGIN||mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON){
            if(mBiometricStatueBean.needIdentifyCodeFinger()){
                return false;
            }
            tempList = mBiometricStatueBean.fingerKey;
            bioTypeStr = BIOMETRIC_FINGERPRINT;
        }
        // This guard also covers page types outside 1 to 4. There tempList stays null, so
        // bioTypeStr is never used while null.
        if(tempList ==null||tempList.isEmpty()){
            return false;
        }
        List<BiometricType> biometrics = BiometricAuthentication.INSTANCE.getAvailableBiometrics();
        if(biometrics.isEmpty()){
            return false;
        }
        for(BiometricType biometricType:biometrics){
            // Only the available type whose enum name equals this page's type string is examined.
            if(bioTypeStr.equals(biometricType.name())){
                BiometricModule module = BiometricAuthentication.INSTANCE.getAvailableBiometricModule(biometricType);
                if (module != null) {
                    if (module instanceof AbstractBiometricModule) {
                        Set<String> set = ((AbstractBiometricModule) module).getHashes();
                        if(set==null||set.isEmpty()){
                            return true;
                        }
                        // A size difference means the sets differ. Otherwise each device hash is
                        // checked for membership, and equal sets fall through to false.
                        if(set.size()!=tempList.size()){
                            return  true;
                        }
                        for (String key:set){
                            if(!tempList.contains(key)){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Set just before each intentional finish on a turn-on page, so that onPause does not also
     * call loginCancel after loginSuccess has been reported.
     */
    private boolean mNotNeedOnPauseLoginCancel = false;
    /**
     * Computed once in initData. It decides the "again" texts in initView and the blocking dialog
     * in onClick.
     */
    private boolean mHasChangeForBiometricKey = false;
    // 是否识别成功
    private boolean mIsBiometricSuccess=false;
    /**
     * initData must run before initView, because initView reads the masked mobile, the page type
     * and the key-change flag that initData fills in.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        mBinding = MemberBiometricLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Gives the status bar dark icons and lets the library fit the viewLoginStatusBar view
        // under it.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.viewLoginStatusBar).init();
        initData();
        initView();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData(){
        Intent intent = getIntent();
        mToastUtil = new ToastUtil(this);
        if(intent!=null) {
            // A missing extra defaults to 1, the face login page.
            mPageType = intent.getIntExtra("BIOMETRIC_PAGE_TYPE", 1);
            mBiometricStatueBean = (BiometricStatueBean) intent.getSerializableExtra("BIOMETRIC_DATA");
        }
        // No masking is done for a null or empty mobile, and mMobileEncryption then stays null,
        // which setText shows as empty.
        if(!(MemberConfig.getInstance().loginMobile==null||TextUtils.isEmpty(MemberConfig.getInstance().loginMobile))){
            mMobileEncryption = MemberConfig.getInstance().loginMobile.substring(0, 3)+"****"+MemberConfig.getInstance().loginMobile.substring(7);
        }
        // Must follow the read of BIOMETRIC_DATA, because the comparison needs the bean's stored
        // keys.
        mHasChangeForBiometricKey = availableBiometricChange();
        compat  = null;
    }

    /**
     * Login pages show the masked number and make the logo and the title text the tap targets for
     * starting the prompt. Turn-on pages show the start layout with a single button. When keys
     * have changed, the "again" texts are used, and the description and skip link are hidden with
     * no listener attached.
     */
    private void initView() {
        switch (mPageType){
            case PAGE_TYPE_FACE_LOGIN:
                mBinding.ivLoginTopLogo.setImageResource(R.drawable.icon_login_biometric_face);
                mBinding.memberUserName.setVisibility(View.VISIBLE);
                mBinding.llStartLayout.setVisibility(View.GONE);
                mBinding.llLoginContent.setVisibility(View.VISIBLE);
                mBinding.memberUserName.setText(mMobileEncryption);
                mBinding.ivLoginTopLogo.setOnClickListener(MemBiometricActivity.this);
                mBinding.tvLoginTitle.setOnClickListener(MemBiometricActivity.this);
                mBinding.tvMoreLoginType.setOnClickListener(MemBiometricActivity.this);
                // 人脸登陆
                refreshLoginStateView(getString(R.string.member_biometric_face_login));
                break;
            case PAGE_TYPE_FINGERPRINT_LOGIN:
                mBinding.ivLoginTopLogo.setImageResource(R.drawable.icon_login_biometric_finger);
                mBinding.memberUserName.setVisibility(View.VISIBLE);
                mBinding.llStartLayout.setVisibility(View.GONE);
                mBinding.llLoginContent.setVisibility(View.VISIBLE);
                mBinding.memberUserName.setText(mMobileEncryption);
                mBinding.ivLoginTopLogo.setOnClickListener(MemBiometricActivity.this);
                mBinding.tvLoginTitle.setOnClickListener(MemBiometricActivity.this);
                mBinding.tvMoreLoginType.setOnClickListener(MemBiometricActivity.this);
                // 指纹登陆
                refreshLoginStateView(getString(R.string.member_biometric_fingerprint_login));
                break;
            case PAGE_TYPE_FACE_TURN_ON:
                mBinding.ivLoginTopLogo.setImageResource(R.drawable.icon_login_biometric_face);
                mBinding.memberUserName.setVisibility(View.GONE);
                mBinding.llStartLayout.setVisibility(View.VISIBLE);
                mBinding.llLoginContent.setVisibility(View.GONE);
                // Here the skip link is INVISIBLE and gets no click listener, so the button is the
                // only way forward on this page.
                if(mHasChangeForBiometricKey){
                    mBinding.memberLoginDesc.setVisibility(View.INVISIBLE);
                    mBinding.memberLoginCloseFace.setVisibility(View.INVISIBLE);
                    mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_face_title_again));
                    mBinding.memberLoginBtn.setText(getString(R.string.member_biometric_open_face_button_again));
                }else{
                    mBinding.memberLoginDesc.setVisibility(View.VISIBLE);
                    mBinding.memberLoginCloseFace.setVisibility(View.VISIBLE);
                    mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_face_title));
                    mBinding.memberLoginBtn.setText(getString(R.string.member_biometric_open_face_button));;
                    mBinding.memberLoginDesc.setText(getString(R.string.member_biometric_open_desc));
                    mBinding.memberLoginCloseFace.setOnClickListener(MemBiometricActivity.this);
                }
                mBinding.memberLoginBtn.setOnClickListener(MemBiometricActivity.this);
                break;
            case PAGE_TYPE_FINGERPRINT_TURN_ON:
                mBinding.ivLoginTopLogo.setImageResource(R.drawable.icon_login_biometric_finger);
                mBinding.memberUserName.setVisibility(View.GONE);
                mBinding.llStartLayout.setVisibility(View.VISIBLE);
                mBinding.llLoginContent.setVisibility(View.GONE);
                if(mHasChangeForBiometricKey){
                    mBinding.memberLoginDesc.setVisibility(View.INVISIBLE);
                    mBinding.memberLoginCloseFace.setVisibility(View.INVISIBLE);
                    mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_fingerprint_title_again));
                    mBinding.memberLoginBtn.setText(getString(R.string.member_biometric_open_fingerprint_button_again));
                }else{
                    mBinding.memberLoginDesc.setVisibility(View.VISIBLE);
                    mBinding.memberLoginCloseFace.setVisibility(View.VISIBLE);
                    mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_fingerprint_title));
                    mBinding.memberLoginBtn.setText(getString(R.string.member_biometric_open_fingerprint_button));;
                    mBinding.memberLoginDesc.setText(getString(R.string.member_biometric_open_desc));
                    mBinding.memberLoginCloseFace.setOnClickListener(MemBiometricActivity.this);
                }
                mBinding.memberLoginBtn.setOnClickListener(MemBiometricActivity.this);
                break;
        }

    }

    /**
     * The return button is wired for every page type. The other targets are attached per type in
     * initView.
     */
    private void initListener() {
        mBinding.memberReturn.setOnClickListener(MemBiometricActivity.this);
    }

    /**
     * Dispatches by view identity. Each early return calls onClickEventExit itself, because the
     * shared exit call at the bottom is skipped.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if(view==mBinding.ivLoginTopLogo||view==mBinding.tvLoginTitle){
            // 人脸/指纹登录
            if (!isBiometricAble()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //判断key是否变化了
            if(mHasChangeForBiometricKey){
                if(MemberConfig.getInstance().biometricDialogShowListener!=null&&mPageType==PAGE_TYPE_FACE_LOGIN){
                    MemberConfig.getInstance().biometricDialogShowListener.showDialog(2,"","你的面容信息有变更，需要通过其他登录方式登录后重新启用");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                else if(MemberConfig.getInstance().biometricDialogShowListener!=null&&mPageType==PAGE_TYPE_FINGERPRINT_LOGIN){
                    MemberConfig.getInstance().biometricDialogShowListener.showDialog(1,"","你的指纹信息有变更，需要通过其他登录方式登录后重新启用");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            // isBiometricAble has already built the request, so this call is a no-op kept for
            // ordering.
            createBiometricRequest();
            requestBiometric(mBiometricRequest);
        }
        else if(view==mBinding.memberReturn){
            // Leaving a turn-on page counts as success with the current bean and no login data.
            // The flag is set first so that onPause does not add a loginCancel.
            if(mPageType==PAGE_TYPE_FACE_TURN_ON||mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON) {
                mNotNeedOnPauseLoginCancel = true;
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                if (MemberConfig.getInstance().loginBiometricListener != null) {
                    MemberConfig.getInstance().loginBiometricListener.loginSuccess(mBiometricStatueBean, null);
                }
            }
            finish();
        }
        else if(view==mBinding.memberLoginBtn){
            // 人脸/指纹开启
            if (!isBiometricAble()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Once the countdown is showing, the button acts as "done": it stops the timer,
            // reports success and closes immediately instead of waiting.
            if(mHasShowFinishState){
                mCountDownTimer.cancel();
                mNotNeedOnPauseLoginCancel = true;
                MemberConfig.getInstance().loginBiometricListener.loginSuccess(mBiometricStatueBean,null);
                finish();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            createBiometricRequest();
            requestBiometric(mBiometricRequest);
        }
        else if(view==mBinding.memberLoginCloseFace){
            // 暂不开启人脸登录，这里直接进入
            if(mBiometricStatueBean==null){
                mBiometricStatueBean = new BiometricStatueBean();
            }
            mNotNeedOnPauseLoginCancel = true;
            if(mPageType==PAGE_TYPE_FACE_TURN_ON){
                mBiometricStatueBean.notRemindFace = "1";
            }
            else if(mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON){
                mBiometricStatueBean.notRemindFinger = "1";
            }
            finish();
            MemberConfig.getInstance().loginBiometricListener.loginSuccess(mBiometricStatueBean,null);
        }
        else if(view==mBinding.tvMoreLoginType){
            // 更多登录方式
            if (mSelectLoginTypeDialog == null) {
                mSelectLoginTypeDialog = new SelectLoginTypeDialog(this,true, integer -> {
                    MemberConfig.getInstance().loginBiometricListener.loginMore(integer);
                    return null;
                });
            }
            mSelectLoginTypeDialog.show();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 创建人脸/指纹识别相关配置
     */
    private void createBiometricRequest() {
        // A request is built only while the field is null, so the first call fixes its type. Page
        // types outside 1 to 4 leave the field null.
        if(mBiometricRequest==null&&(mPageType==PAGE_TYPE_FACE_LOGIN||mPageType==PAGE_TYPE_FACE_TURN_ON)){
            mBiometricRequest = new BiometricAuthRequest(BiometricApi.AUTO, BiometricType.BIOMETRIC_FACE,
                    BiometricConfirmation.ANY);
        }
        if(mBiometricRequest==null&&(mPageType==PAGE_TYPE_FINGERPRINT_LOGIN||mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON)){
            mBiometricRequest =  new BiometricAuthRequest(BiometricApi.AUTO, BiometricType.BIOMETRIC_FINGERPRINT,
                        BiometricConfirmation.ANY);
        }
    }

    /**
     * Makes sure the request exists, then asks the library whether that biometric is ready. If
     * not, it shows a toast pointing to the face or fingerprint settings and returns false, so the
     * caller aborts the click.
     */
    private boolean isBiometricAble(){
        createBiometricRequest();
        boolean status = BiometricManagerCompat.isBiometricReadyForUsage(mBiometricRequest);
        if(!status){
            Toast.makeText(this,getString((mPageType==PAGE_TYPE_FACE_LOGIN||mPageType==PAGE_TYPE_FACE_TURN_ON)?R.string.member_biometric_face_setting:R.string.member_biometric_fingerprint_setting),Toast.LENGTH_SHORT).show();
        }
        else{
            return true;
        }
        return false;
    }
    /**
     * Sends the switch-on request with identifyType 2 for the face page and 1 otherwise, along
     * with the identify code stored for that type. Both callbacks end in openBiometricRefreshView,
     * which starts the closing countdown.
     */
    private void openBiometric(){
        int identifyType = mPageType==PAGE_TYPE_FACE_TURN_ON?2:1;
        BiometricRequest.getInstance().openBiometricRequest(this, identifyType,mBiometricStatueBean.getIdentifyCode(identifyType),new MemberObserver<BaseRspBean>() {
            @Override
            public void onError(String respCode, String respDesc) {
                openBiometricRefreshView(false);
            }

            @Override
            public void onSuccess(BaseRspBean rspBean) {
                boolean successTurnOn = false;
                // Only respCode "0000000" counts as a successful switch-on. Any other code records
                // status "0".
                if(rspBean.respCode!=null&&rspBean.respCode.equals("0000000")){
                    successTurnOn = true;
                }
                if(identifyType==2){
                    // On code 5001005, the stored identify code for this type is blanked and
                    // clearKeyStore is called with the same type number. The next switch-on
                    // attempt will then fetch a new code through checkIdentifyCode.
                    if(rspBean.respCode.equals("5001005")) {
                        mBiometricStatueBean.identifyCodeForFace = "";
                        BiometricRequest.getInstance().clearKeyStore(2);
                    }
                    // openBiometricRefreshView writes the same status field again, so the two
                    // assignments agree.
                    mBiometricStatueBean.biometricFaceStatue = successTurnOn?"1":"0";
                }else{
                    if(rspBean.respCode.equals("5001005")) {
                        mBiometricStatueBean.identifyCodeForFinger = "";
                        BiometricRequest.getInstance().clearKeyStore(1);
                    }
                    mBiometricStatueBean.biometricFingerStatue = successTurnOn?"1":"0";
                }
                openBiometricRefreshView(successTurnOn);
            }
        });
    }

    /**
     * Fetches an identify code, stores it in the field for the page's biometric, and only then
     * calls openBiometric, which reads it back through getIdentifyCode. A missing identifyCode key
     * is stored as "" by optString.
     */
    private void checkIdentifyCode(){
        BiometricRequest.getInstance().requestBiometricIdentifyCode(this,new MemberObserver<BaseRspBean>() {
            @Override
            public void onError(String respCode, String respDesc) {
                openBiometricRefreshView(false);
            }

            @Override
            public void onSuccess(BaseRspBean rspBean) {
                try{
                    if(mBiometricStatueBean==null){
                        mBiometricStatueBean = new BiometricStatueBean();
                    }
                    if(rspBean.getBody()!=null){
                        JSONObject body = new JSONObject(rspBean.getBody());
                        if(rspBean.respCode.equals("0000000")){
                            if(mPageType==PAGE_TYPE_FACE_TURN_ON){
                                mBiometricStatueBean.identifyCodeForFace = body.optString("identifyCode");
                            }else{
                                mBiometricStatueBean.identifyCodeForFinger = body.optString("identifyCode");
                            }
                            // This must come after the store above, because openBiometric sends
                            // whatever getIdentifyCode returns at call time.
                            openBiometric();
                        }
                        else{
                            openBiometricRefreshView(false);
                        }
                    }
                    else if(!rspBean.respDesc.isEmpty()){
                        mToastUtil.showToast(rspBean.respDesc);
                    }
                }catch (JSONException exception){
                    openBiometricRefreshView(false);
                }

            }
        });
    }

    /**
     * First of two login requests: it exchanges the identify code for a loginCode, then passes it
     * to doLogin. identifyType is 2 on the face login page and 1 otherwise. Each failure branch
     * resets the title to the retry text and calls loginCancel.
     */
    private void biometricSuccessToLogin(){
        int identifyType = mPageType==PAGE_TYPE_FACE_LOGIN?2:1;
        BiometricRequest.getInstance().getBiometricLoginCodeRequest(this, identifyType, mBiometricStatueBean.getIdentifyCode(identifyType),new MemberObserver<BaseRspBean>() {
            @Override
            public void onError(String respCode, String respDesc) {
                refreshLoginStateView("识别失败，点击重试");
                MemberConfig.getInstance().loginBiometricListener.loginCancel();
            }

            @Override
            public void onSuccess(BaseRspBean rspBean) {
                try {
                    if(rspBean.getBody()!=null){
                        // The body is parsed before the code is checked, so a malformed body goes
                        // to the JSONException branch even when the code is "0000000".
                        JSONObject body = new JSONObject(rspBean.getBody());
                        if (rspBean.respCode.equals("0000000")) {
                            String loginCode = body.optString("loginCode");
                            doLogin(loginCode);
                        }
                        else{
                            refreshLoginStateView("识别失败，点击重试");
                            MemberConfig.getInstance().loginBiometricListener.loginCancel();
                        }
                    }
                    else{
                        if(!rspBean.respDesc.isEmpty()){
                            refreshLoginStateView(rspBean.respDesc);
                            mToastUtil.showToast(rspBean.respDesc);
                        }
                        MemberConfig.getInstance().loginBiometricListener.loginCancel();
                    }
                } catch (JSONException e) {
                    refreshLoginStateView("识别失败，点击重试");
                    MemberConfig.getInstance().loginBiometricListener.loginCancel();
                }
            }
        });
    }

    /**
     * Second login request, sending the identify code and the loginCode. Only "0000000" parses the
     * body into a BiometricLoginBean, closes the page and reports loginSuccess. Code 5001010 shows
     * the server description both in the title and as a toast, and any other code shows the retry
     * text.
     */
    private void doLogin(String loginCode){
        int identifyType = mPageType==PAGE_TYPE_FACE_LOGIN?2:1;
        BiometricRequest.getInstance().doBiometricLoginRequest(this, identifyType, mBiometricStatueBean.getIdentifyCode(identifyType), loginCode,new MemberObserver<BaseRspBean>() {
            @Override
            public void onError(String respCode, String respDesc) {
                mToastUtil.showToast(respDesc);
                refreshLoginStateView("识别失败，点击重试");
                if(MemberConfig.getInstance().loginBiometricListener!=null){
                    MemberConfig.getInstance().loginBiometricListener.loginCancel();
                }
            }

            @Override
            public void onSuccess(BaseRspBean rspBean) {
                if(rspBean==null){
                    mToastUtil.showToast("登录失败，请用其他方式登录");
                }
                else if (rspBean.respCode.equals("0000000")) {
                    refreshLoginStateView("识别成功");
                    BiometricLoginBean bean = new BiometricLoginBean();
                    bean.optLoginData(rspBean.getBody());
                    // Set before finish so the pause that finish triggers does not report a
                    // cancel.
                    mNotNeedOnPauseLoginCancel = true;
                    finish();
                    if(MemberConfig.getInstance().loginBiometricListener!=null){
                        MemberConfig.getInstance().loginBiometricListener.loginSuccess(mBiometricStatueBean,bean);
                    }
                } else if(rspBean.respCode.equals("5001010")){
                    refreshLoginStateView(rspBean.respDesc);
                    if(MemberConfig.getInstance().loginBiometricListener!=null){
                        MemberConfig.getInstance().loginBiometricListener.loginCancel();
                    }
                    mToastUtil.showToast(rspBean.respDesc);
                }
                else{
                    refreshLoginStateView("识别失败，点击重试");
                    if(MemberConfig.getInstance().loginBiometricListener!=null){
                        MemberConfig.getInstance().loginBiometricListener.loginCancel();
                    }
                    mToastUtil.showToast(rspBean.respDesc);
                }
            }
        });
    }


    /**
     * Refuses to prompt while the sensor is permanently locked or locked out, showing a toast
     * instead. Otherwise it builds the prompt once, titled by face or fingerprint page type, and
     * starts authentication with the shared callback.
     */
    private void requestBiometric(@NonNull BiometricAuthRequest request){
        if(BiometricManagerCompat.isBiometricSensorPermanentlyLocked(request, false)||BiometricManagerCompat.isLockOut(request, false)){
            mToastUtil.showToast("目前无法使用生物识别。稍后再试");
            return;
        }
        // The builder takes the request passed on the first call. Later calls reuse this prompt
        // whatever request they pass.
        if(compat==null) {
            compat = new BiometricPromptCompat.Builder(request, this)
                    .setTitle(mPageType==PAGE_TYPE_FACE_LOGIN||mPageType==PAGE_TYPE_FACE_TURN_ON?"面容登录":"指纹登录")
                    .setDescription("正在识别中，请稍等")
                    .build();
        }
        compat.authenticate(mAuthenticationCallback);

    }

    /**
     * onUIOpened resets the success flag and shows the in-progress text. onSucceeded sets the flag
     * and continues the flow. onFailed and onUIClosed without success show either the lockout text
     * or the retry text in tvLoginTitle.
     */
    BiometricPromptCompat.AuthenticationCallback mAuthenticationCallback = new BiometricPromptCompat.AuthenticationCallback() {
        @Override
        public void onCanceled() {
            super.onCanceled();

        }

        @Override
        public void onFailed(@Nullable AuthenticationFailureReason reason, @Nullable CharSequence sequence) {
            super.onFailed(reason, sequence);
            mIsBiometricSuccess = false;
            // 当前识别失败，判断是否超过验证次数
            if(BiometricManagerCompat.isLockOut(mBiometricRequest, true)){
                refreshLoginStateView("验证错误次数超限，请使用其他登录方式");
            }
            else{
                refreshLoginStateView("识别失败，点击重试");
            }
        }

        @Override
        public void onSucceeded(@NonNull Set<AuthenticationResult> set) throws BiometricAuthException {
            super.onSucceeded(set);
            mIsBiometricSuccess = true;
            // Login pages go on to the two-step login. Turn-on pages go to the switch-on path.
            if(mPageType==PAGE_TYPE_FACE_LOGIN||mPageType==PAGE_TYPE_FINGERPRINT_LOGIN)
                biometricSuccessToLogin();
            else
                toOpenBiometric();
        }
        @Override
        public void onUIClosed() {
            super.onUIClosed();
            // 当UI关闭前还是未识别成功，说明用户取消或者识别失败，这里需要处理错误显示
            if (!mIsBiometricSuccess)
            {
                if(BiometricManagerCompat.isLockOut(mBiometricRequest, true)){
                    refreshLoginStateView("验证错误次数超限，请使用其他登录方式");
                }
                else{
                    refreshLoginStateView("识别失败，点击重试");
                }
            }
        }

        @Override
        public void onUIOpened() {
            super.onUIOpened();
            // 界面显示重置当前识别状态
            mIsBiometricSuccess = false;
            refreshLoginStateView("识别中");
        }
    };

    /**
     * Calls openBiometric directly only when a bean exists and no new identify code is needed. A
     * null bean always goes through checkIdentifyCode, which creates one before calling
     * openBiometric.
     */
    private void toOpenBiometric(){
        boolean needIdentifyCode = false;
        if(mBiometricStatueBean!=null) {
            if (mPageType == PAGE_TYPE_FACE_TURN_ON) {
                needIdentifyCode = mBiometricStatueBean.needIdentifyCodeForFace();
            } else {
                needIdentifyCode = mBiometricStatueBean.needIdentifyCodeFinger();
            }
        }
        if(mBiometricStatueBean!=null&&!needIdentifyCode){
            openBiometric();
        }else{
            checkIdentifyCode();
        }
    }

    /**
     * On login pages the state text shares the view with the tap target, so every status message
     * also becomes the retry button.
     */
    private void refreshLoginStateView(String info){
        mBinding.tvLoginTitle.setText(info);
    }

    /**
     * Writes status "1" or "0" for the page's biometric and shows the success or failure texts. It
     * then starts the countdown in both cases. A success also hides the skip link.
     */
    private void openBiometricRefreshView(boolean isOpen){
        if(isOpen){
            if(mPageType==PAGE_TYPE_FACE_TURN_ON){
                mBiometricStatueBean.biometricFaceStatue = "1";
                mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_face_title_success));
                mBinding.memberLoginDesc.setText(getString(R.string.member_biometric_open_face_desc_success));
            }
            else if(mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON){
                mBiometricStatueBean.biometricFingerStatue = "1";
                mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_finger_title_success));
                mBinding.memberLoginDesc.setText(getString(R.string.member_biometric_open_finger_desc_success));
            }
            mBinding.memberLoginCloseFace.setVisibility(View.INVISIBLE);
        }
        else{
            if(mPageType==PAGE_TYPE_FACE_TURN_ON){
                mBiometricStatueBean.biometricFaceStatue = "0";
            }
            else if(mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON){
                mBiometricStatueBean.biometricFingerStatue = "0";
            }
            mBinding.memberLoginTitle.setText(getString(R.string.member_biometric_open_title_fail));
            mBinding.memberLoginDesc.setText(getString(R.string.member_biometric_open_desc_fail));
        }
        updateBtnText();
    }

    /**
     * Runs 3000 ms with 1000 ms ticks, and the label shows whole seconds left, truncated. For
     * example, 2400 ms remaining gives 2400/1000 = 2, shown as "完成(2)". When the timer finishes it
     * reports loginSuccess and closes, setting the flag first so onPause stays quiet.
     */
    private void updateBtnText(){
        mHasShowFinishState = true;
        mCountDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long l) {
                String secondStr = String.valueOf((int)(l/1000));
                mBinding.memberLoginBtn.setText("完成("+secondStr+")");
            }

            @Override
            public void onFinish() {
                mNotNeedOnPauseLoginCancel = true;
                MemberConfig.getInstance().loginBiometricListener.loginSuccess(mBiometricStatueBean,null);
                finish();
            }
        }.start();
    }

    /**
     * Stops the prompt, the countdown and any toast, so none of them outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(compat!=null){
            compat.cancelAuthentication();
        }
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
        if(mToastUtil!=null){
            mToastUtil.cancelToast();
        }
    }

    /**
     * Cancels any running prompt. On turn-on pages it also reports loginCancel, unless an
     * intentional exit has already set mNotNeedOnPauseLoginCancel.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(compat!=null){
            compat.cancelAuthentication();
        }

        if(mPageType==PAGE_TYPE_FACE_TURN_ON||mPageType==PAGE_TYPE_FINGERPRINT_TURN_ON){
            if(!mNotNeedOnPauseLoginCancel&&MemberConfig.getInstance().loginBiometricListener!=null){
                MemberConfig.getInstance().loginBiometricListener.loginCancel();
            }
        }
    }

    /**
     * Lets the instrumentation see each touch event before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reports the key code to the instrumentation, then defers to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the next lifecycle overrides wrap the superclass call in instrumentation begin and
     * end markers and add no other behaviour.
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
}
