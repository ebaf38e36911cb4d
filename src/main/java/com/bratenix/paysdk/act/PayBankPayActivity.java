/*
 * Runs the bank-card payment screen: it reads the order from the "payParams" intent extra, shows
 * the amount and lets the user pick a card from a bottom dialog. It then collects the password,
 * plus an SMS code, CVN2 and expiry date when the chosen card needs them. Picking a card goes
 * through setChooseBank and setPayCard, which fill the card fields and pass the card's transFields
 * to one shared TextWatcher; that watcher decides which inputs are shown and when submit is
 * enabled. Submit sends a sign-and-pay or a generate request depending on payType; a risk remark
 * of 1 or 2 hands control to RiskCheckUtils and FaceAuthUtils, whose results come back as RxBus
 * events. Where a payment completes, the code calls the configured payCallback if set, posts
 * PaySuccessEvent and finishes.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.passguard.PassGuardEdit;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.event.AddBankSuccessEvent;
import com.bratenix.paysdk.event.FaceAuthResultEvent;
import com.bratenix.paysdk.event.FaceAuthSuccessEvent;
import com.bratenix.paysdk.event.LiveNessEvent;
import com.bratenix.paysdk.event.PaySuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.GetCardListRequest;
import com.bratenix.paysdk.request.PayAllSignRequest;
import com.bratenix.paysdk.request.PayGenerate;
import com.bratenix.paysdk.request.SendQuickPaySmsRequest;
import com.bratenix.paysdk.response.GetCardListRsp;
import com.bratenix.paysdk.response.PayGenerateRsp;
import com.bratenix.paysdk.response.UserLiveNessRsp;
import com.bratenix.paysdk.response.entity.CardInfos;
import com.bratenix.paysdk.response.entity.PayInfo;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.FaceAuthUtils;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.RiskCheckUtils;
import com.bratenix.paysdk.view.BankListDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;

@NBSInstrumented
public class PayBankPayActivity extends BaseActivity {

    /**
     * Set to this activity in initView; used as the Context for intents and for the FaceAuthUtils
     * built in initData.
     */
    private Activity context;
    private LinearLayout select_bank_ly;
    private EditText confirm_code,cvv2, date;
    private CodeCountTextView sendYzmCode;
    private TextView zhzfmm;
    private TextView bankname;
    private TextView quickAmount;
    private TextView quick_amount_tv;
    private int amount;//订单金额单位分
    private String bankNo;
    private String merNo;
    private PaySdkConfig mPayConfig;
    private String cardNo;
    private String expired;
    private String bankName;
    private String orderNo;
    private String userId;
    private String mallUserName;
    private String cacheId;
    /**
     * Written by the background thread started in initData and read on the main thread in
     * doPayAllSign; volatile lets the main thread see the background write.
     */
    private volatile String diveceFinger;

    private String payType;
    private String Balance;

    private BankListDialog bankBottomPop;
    private List<CardInfos> cardInfos;
    private CardInfos cardInfo;
    private PassGuardEdit passGuardEdit;
    private PayInputEidtLisener textChangeLisner1;
    private TextView btnOk;
    private String tractId;
    private String cardType;
    /**
     * Raw JSON of the last successful pay response, kept so the face-auth event handlers can
     * report it after a risk check ends.
     */
    private String payResult;
    private LinearLayout smsCode_ly;
    private LinearLayout cvn2_ly;
    private LinearLayout date_ly;
    private int clickable = 0; //判断短信验证码是否必输
    /**
     * Single-character flags copied from positions 2, 3 and 4 of the current card's transFields;
     * "1" means the matching input is required.
     */
    private String needSms = "", needExpire = "", needCvn = "";
    private String phone;
    private String orderAmount;//订单金额（不仅仅指储蓄卡
    private RiskCheckUtils riskCheckUtils;
    private PayParamInfo mPayParamInfo;
    private String mobileNum;
    private FaceAuthUtils faceAuthUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation begin and end calls bracket super.onCreate so the agent times the create
        // step; the other lifecycle overrides below follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public int setLayout() {
        return R.layout.pay_activity_bank_pay;
    }

    @Override
    public void initData() {
        // The rest of initData dereferences mPayParamInfo without a check, so starting this screen
        // without a "payParams" extra throws at the first getter.
        mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
        bankBottomPop = new BankListDialog(this, bankBottomCallback,mPayParamInfo);

                    orderNo = mPayParamInfo.getOrderNo();
                    mobileNum = mPayParamInfo.getMobileNum();
                    merNo = mPayParamInfo.getMerNo();
                    mallUserName = mPayParamInfo.getMallUserName();
                    // The amount string is parsed as whole fen; a non-numeric value throws
                    // NumberFormatException here.
                    amount = Integer.parseInt(mPayParamInfo.getAmount());
                    userId = mPayParamInfo.getPersonCustomId();
                    payType = mPayParamInfo.getPayType();
                    orderAmount = mPayParamInfo.getOrderAmount();

                    // One FaceAuthUtils instance is shared by the risk checker and the bank
                    // dialog, so face-auth state started from either is answered by the event
                    // handlers below.
                    riskCheckUtils=new RiskCheckUtils(this, orderNo,mobileNum);
                    faceAuthUtils=new FaceAuthUtils(context,orderNo);
                    riskCheckUtils.setFaceAuthUtils(faceAuthUtils);
                    bankBottomPop.setFaceAuthUtils(faceAuthUtils);

        try {
            // The fingerprint is filled in on a background thread. A payment submitted before the
            // thread finishes gathers it itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //设备信息采集主动采集
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
                }
            }).start();
        } catch (Exception e) {
            showToast(e.getLocalizedMessage());
        }
        // An empty payType or "1" shows the order amount from amount, where -1 means it could not
        // be found. Any other payType shows orderAmount labelled as the credited amount, and an
        // empty orderAmount shows the not-found text.
        if (TextUtils.isEmpty(payType) || payType.equals("1")) {
            if (amount == -1) {
                quickAmount.setText("金额未查出");
            } else {
                Balance = PayUtils.changeF2Yuan(amount);
                quick_amount_tv.setText("订单金额");
                quickAmount.setText("¥" + Balance);
            }
        } else {
            if (TextUtils.isEmpty(orderAmount)) {
                quickAmount.setText("金额未查出");
            } else {
                Balance = PayUtils.changeF2Yuan(Integer.parseInt(orderAmount));
                quick_amount_tv.setText("到账金额");
                quickAmount.setText("¥" + Balance);
            }
        }
        cardInfos = (List<CardInfos>) getIntent().getSerializableExtra("cardInfos");
        // Cards passed in through the intent are used directly and the first one is pre-selected;
        // with no cards passed in, the list is fetched from the server.
        if (cardInfos == null || cardInfos.isEmpty()) {
            getCardList();
        } else {
            bankBottomPop.init(cardInfos);
            cardInfo = cardInfos.get(0);
            setChooseBank(cardInfo);
        }
    }

    @Override
    public void initView() {
        // Registration is needed for the @Subscribe handlers below to receive events; onDestroy
        // unregisters.
        com.hwangjr.rxbus.RxBus.get().register(this);
        mPayConfig = PaySdkConfig.getInstance();
        context = this;
        select_bank_ly = findViewById(R.id.select_bank_ly);
        confirm_code = findViewById(R.id.confirm_code);
        cvv2 = findViewById(R.id.cvv2);
        date = findViewById(R.id.date);
        date_ly = findViewById(R.id.date_ly);
        cvn2_ly = findViewById(R.id.cvn2_ly);
        smsCode_ly = findViewById(R.id.smsCode_ly);
        sendYzmCode = findViewById(R.id.get_confirm_sms);
        zhzfmm = findViewById(R.id.zhzfmm);
        quickAmount = findViewById(R.id.quick_amount);
        quick_amount_tv = findViewById(R.id.quick_amount_tv);
        bankname = findViewById(R.id.bankname);
        btnOk = findViewById(R.id.tv_submit);
        passGuardEdit = (PassGuardEdit) findViewById(R.id.pay_pwd);

        // peekDecorView returns null if the window has no decor yet, so the keyboard is only
        // hidden when a view exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        new PassGuardKeyUtils(this, passGuardEdit, 20);
        textChangeLisner1 = new PayInputEidtLisener();
        confirm_code.addTextChangedListener(textChangeLisner1);
        cvv2.addTextChangedListener(textChangeLisner1);
        date.addTextChangedListener(textChangeLisner1);
        passGuardEdit.addTextChangedListener(textChangeLisner1);
        // When the secure password field takes focus, the system soft keyboard is hidden.
        passGuardEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v == passGuardEdit) {
                    if (hasFocus) {
                        hintKeyBoard();
                    }
                }
            }
        });
    }

    /*隐藏系统键盘*/
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initListener() {
        // The countdown-finished callback is left empty, so nothing happens when the SMS timer
        // ends.
        sendYzmCode.setCountDownCall(()->{});
        // 发送验证码
        sendYzmCode.setOnClickListener(view -> {
            sendQuickPaysms();
        });
        // The password field is cleared before the find-password screen opens.
        zhzfmm.setOnClickListener(view -> {

            if (passGuardEdit != null) {
                passGuardEdit.clear();
            }

            //找回支付密码
            Intent intent = new Intent(context, PayFindPwdActivity.class);
            intent.putExtra("payParams", mPayParamInfo);
            startActivity(intent);
        });

        // PayUtils.isFastDoubleClick must return true for the click to go on. clickable must then
        // be 1, which setTransFields sets for cards that need no SMS code and a successful SMS
        // send sets otherwise. A non-empty payType other than "1" goes to doPayGenerate, and every
        // other value goes to doPayAllSign.
        btnOk.setOnClickListener(view -> {
            if (PayUtils.isFastDoubleClick()) {
                if (clickable == 1) {
                    if (!TextUtils.isEmpty(payType) && !payType.equals("1")) {
                        doPayGenerate();
                    } else {
                        doPayAllSign();
                    }
                } else {
                    showToast("密码长度不足");
                }
            } else {
                showToast("请勿连续操作");
            }
        });

        select_bank_ly.setOnClickListener(view ->
                {
                    hintKeyBoard();
                    bankBottomPop.show();
                });
    }


    /**
     * Sends one PayInfo for the selected card together with the encrypted password. The password
     * uses SM2/SM4 ciphertext when canSupportSm4 is set, otherwise getOutput0.
     */
    private void doPayAllSign() {
        List<PayInfo> payinfos = new ArrayList<>();
        PayInfo info = new PayInfo();
        info.setTractId(tractId);
        info.setCacheId(cacheId);
        info.setPayType("1");
        info.setBankNo(bankNo);
        info.setOutAccount(cardNo);
        info.setOutAcctType(cardType);
        info.setAmount(amount);
        info.setPhone(phone);
        info.setExpired(expired);
        info.setCvn2(cvv2.getText().toString());
        info.setSmsCode(confirm_code.getText().toString());
        payinfos.add(info);
        PayAllSignRequest request = new PayAllSignRequest(getDeviceId_2(), PayConstact.URL_NAME.PAY_ALLSIGN);
        request.setUserId(userId);
        request.setOrderNo(orderNo);
        request.setPaypwd(PaySdkConfig.getInstance().canSupportSm4 ? passGuardEdit.getSM2SM4Ciphertext() : passGuardEdit.getOutput0());
        request.setPaySource("01");
        request.setInfos(payinfos);
        request.setMerNo(merNo);
        request.setMallUserName(mallUserName);
        // Covers a submit that happens before the background fingerprint thread has finished.
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        request.setDeviceFinger(diveceFinger);
        request.setRiskAuthWay(9);
        doRequest(gson.toJson(request), new CustomerObserver<String>(PayBankPayActivity.this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                payResult = data;
                //处理短信验证码逻辑
                PayGenerateRsp rsp = gson.fromJson(data, PayGenerateRsp.class);
                // checkRiskState is a static field, so the value set here is shared with any other
                // code that reads PayConstact.CODE. A risk remark of 1 or 2 sets it to true; any
                // other value sets it to false.
                if (rsp != null)
                    PayConstact.CODE.checkRiskState = rsp.getRiskRemark() == 1 || rsp.getRiskRemark() == 2;//风控
                if (rsp != null && PayConstact.CODE.checkRiskState) {
                    // In this flow a passed SMS risk check completes the payment directly, just
                    // like the no-risk branch.
                    riskCheckUtils.riskCheck(rsp.getRiskRemark(), new RiskCheckUtils.RiskCheckCallBack() {
                        @Override
                        public void smsCheckSuccess() {
                            if (mPayConfig.payCallback != null) {
                                mPayConfig.payCallback.paySuccess(data);
                            }
                            com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                            finish();
                        }
                    });
                } else {
                    if (mPayConfig.payCallback != null) {
                        mPayConfig.payCallback.paySuccess(data);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    /**
     * Builds the generate request from the selected card and the encrypted password, using the
     * same SM4 choice as doPayAllSign.
     */
    private void doPayGenerate() {
        PayGenerate generate = new PayGenerate(getDeviceId_2(), PayConstact.URL_NAME.PAY_GENERAT);
        generate.setOrderNo(orderNo);
        generate.setAccountType(cardType);
        generate.setBankName(bankName);
        generate.setBankNo(bankNo);
        generate.setCardNo(cardNo);
        generate.setPwd(PaySdkConfig.getInstance().canSupportSm4 ? passGuardEdit.getSM2SM4Ciphertext() : passGuardEdit.getOutput0());
        generate.setRiskAuthWay(9);
        generate.setUserId(userId);
        doRequest(gson.toJson(generate), new CustomerObserver<String>(PayBankPayActivity.this) {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                payResult = data;
                //处理短信验证码逻辑
                PayGenerateRsp rsp = gson.fromJson(data, PayGenerateRsp.class);
                if (rsp != null)
                    PayConstact.CODE.checkRiskState = rsp.getRiskRemark() == 1 || rsp.getRiskRemark() == 2;//风控
                if (rsp != null && PayConstact.CODE.checkRiskState) {
                    // smsCheckSuccess is empty here, so under a risk remark this flow only
                    // completes when a face-auth event handler below reports the stored payResult.
                    riskCheckUtils.riskCheck(rsp.getRiskRemark(), new RiskCheckUtils.RiskCheckCallBack() {
                        @Override
                        public void smsCheckSuccess() {}
                    });
                } else {
                    if (mPayConfig.payCallback != null) {
                        mPayConfig.payCallback.paySuccess(data);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    /**
     * 获取我的银行卡列表
     */
    private void getCardList() {
        // On success the dialog gets the new list and the first card is applied through
        // setChooseBank. An empty list only resets the label, so the card fields chosen before
        // stay set.
        GetCardListRequest request = new GetCardListRequest(getDeviceId_2(), PayConstact.URL_NAME.GET_CARD_LIST);
        request.setUserId(userId);
        request.setMerNo(merNo);
        doRequest(gson.toJson(request), new CustomerObserver<GetCardListRsp>(PayBankPayActivity.this) {
            @Override
            public void onSuccess(GetCardListRsp rsp) {
                super.onSuccess(rsp);
                cardInfos = rsp.getNewCardInfos();
                bankBottomPop.init(cardInfos);
                if (cardInfos.size() > 0) {
                    setChooseBank(cardInfos.get(0));
                } else {
                    bankname.setText("选择银行卡");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }
        });
    }

    private void sendQuickPaysms() {
        // Requests an SMS code for the selected card and amount. Only a successful send sets
        // clickable to 1 and starts the resend countdown.
        SendQuickPaySmsRequest request = new SendQuickPaySmsRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_QUICK_PAYSMS);
        request.setUserId(userId);
        request.setBankNo(bankNo);
        request.setTractId(tractId);
        request.setCardNo(cardNo);
        request.setCardType(cardType);
        request.setPhone(phone);
        request.setTransAmt(amount);
        doRequest(gson.toJson(request), new CustomerObserver<ResponseBaseEntity>(PayBankPayActivity.this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(ResponseBaseEntity responseBaseEntity) {
                super.onSuccess(responseBaseEntity);
                clickable = 1;
                sendYzmCode.startCountDown();//验证码倒计时
            }
        });
    }

    private void setChooseBank(CardInfos info) {
        // An unsupported card shows the placeholder label and clears cardNo, bankNo and the other
        // card fields.
        if (info.getIsSupport() == 1) {
            setPayCard(info);
        } else {
            cardNo = null;
            bankName = null;
            expired = null;
            bankNo = null;
            phone = null;
            cacheId = null;
            tractId = null;
            cardType = null;
            bankname.setText("选择银行卡");
        }
    }

    /**
     * Copies every payment field from the card and builds the label as bank name, card-type word
     * and formatted card number. A card with an empty transFields leaves the watcher's earlier
     * field rules and clickable unchanged.
     */
    public void setPayCard(CardInfos info) {
        cardNo = info.getCardNo();
        bankName = info.getBankName();
        expired = info.getExpireDate();
        bankNo = info.getBankNo();
        phone = info.getMobile();
        cacheId = info.getCacheId();
        tractId = info.getTractId();
        cardType = info.getCardType();
        bankname.setText(bankName + getBankCardType(cardType) + PayUtils.cardNum24(cardNo));
        if (!TextUtils.isEmpty(info.getTransFields())) {
            textChangeLisner1.setTransFields(info.getTransFields());
        }
    }

    /**
     * 获取银行卡类型
     */
    public String getBankCardType(String text) {
        // Example: "P1" gives the debit-card word, "P2" the credit-card word, and any other or
        // empty value gives an empty string, so the label shows no type.
        if (TextUtils.isEmpty(text)) return "";
        if (text.equals("P1")) {
            text = "储蓄卡";
        } else if (text.equals("P2")) {
            text = "信用卡";
        } else {
            text = "";
        }
        return text;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and cancelling the risk countdown here keeps neither running after
        // the activity is gone.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        if (bankBottomPop != null) {
            bankBottomPop.dismiss();
        }
        if (riskCheckUtils != null) {
            riskCheckUtils.cancleCountDown();
        }
        super.onDestroy();
    }



    /**
     * One instance watches the SMS, CVN2, expiry and password fields, so any edit in any of them
     * re-evaluates the submit button.
     */
    private class PayInputEidtLisener implements TextWatcher {
        String transFields;

        public void setTransFields(String transFields) {
            this.transFields = transFields;
            // transFields needs at least five characters, or substring throws. Example "00101":
            // index 2 is '1', so the SMS row shows; index 3 is '0', so CVN2 hides; index 4 is '1',
            // so expiry shows.
            needSms = transFields.substring(2, 3);
            needCvn = transFields.substring(3, 4);
            needExpire = transFields.substring(4, 5);
            if ("1".equals(needSms)) {
                smsCode_ly.setVisibility(View.VISIBLE);
                // clickable is reset on every card switch. The submit button proceeds only when
                // this is 1: here for cards that need no SMS code, else once the code is sent.
                clickable = 0;
            } else {
                clickable = 1;
                smsCode_ly.setVisibility(View.GONE);
            }
            if ("1".equals(needCvn)) {
                cvn2_ly.setVisibility(View.VISIBLE);
            } else {
                cvn2_ly.setVisibility(View.GONE);
            }
            if ("1".equals(needExpire)) {
                date_ly.setVisibility(View.VISIBLE);
            } else {
                date_ly.setVisibility(View.GONE);
            }
            // Re-runs the check at once so the button reflects the new card's requirements without
            // waiting for a keystroke.
            onTextChanged(null, 0, 0, 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing is evaluated until a card has supplied transFields, so the button keeps its
            // earlier state before then.
            if (!TextUtils.isEmpty(transFields)) {
                // Starts at -3 and gains 1 for each of four conditions met, so only all four
                // together reach 1. Example: a six-character password, a required SMS code with
                // four digits, and no CVN2 or expiry required gives -3+1+0+1+1 = 0, so submit
                // stays disabled.
                int result = -3;
                if (passGuardEdit.length() >= 6) {
                    result = result + 1;
                }

                if (!"1".equals(needSms)) {//不需要输入
                    result = result + 1;
                } else {
                    if (confirm_code.getText().toString().length() >= 6) {
                        result = result + 1;
                    }
                }
                if (!"1".equals(needCvn)) {//不需要输入
                    result = result + 1;
                } else {
                    if (cvv2.getText().toString().length() >= 3) {
                        result = result + 1;
                    }
                }
                if (!"1".equals(needExpire)) {//不需要输入
                    result = result + 1;
                } else {
                    if (date.getText().toString().length() >= 4) {
                        result = result + 1;
                    }
                }
                btnOk.setEnabled(result == 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private final BankListDialog.BankBottomCallback bankBottomCallback = new BankListDialog.BankBottomCallback() {
        @Override
        public void selectBank(CardInfos cardInfo, int check) {
            // Keeps the dialog's chosen card and applies it; an unsupported card clears the
            // payment fields.
            PayBankPayActivity.this.cardInfo = cardInfo;
            setChooseBank(cardInfo);
        }
    };

    @Subscribe
    public void addBankSuccess(AddBankSuccessEvent event) {
        // Reloads the card list after a card is added elsewhere so the new card can be picked.
        getCardList();
    }

    @Subscribe
    public void faceAuthResult(FaceAuthResultEvent event) {
        if (faceAuthUtils!=null) {
            // checkType 1 is the add-card flow. Any other checkType is treated as the payment risk
            // check finishing, and success is reported only when isFaceAuthState is true.
            if (event.getCheckType()==1){
                if (event.isFaceAuthState()) {
                    // After a successful add-card face check, the status is refreshed with false,
                    // the add-card screen opens and the card dialog is closed.
                    faceAuthUtils.getPayStatusInfo(false,null);
                    Intent intent = new Intent(PayBankPayActivity.this, PayAddBankNoActivity.class);
                    intent.putExtra("payParams", mPayParamInfo);
                    startActivity(intent);
                    if (bankBottomPop!=null){
                        bankBottomPop.dismiss();
                    }
                }
            }else if (event.isFaceAuthState()) {//支付风控
                if (mPayConfig.payCallback != null) {
                    mPayConfig.payCallback.paySuccess(payResult);
                }
                com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                finish();
            }
        }
    }

    @Subscribe
    public void faceAuthSuccess(FaceAuthSuccessEvent event) {
        if (faceAuthUtils!=null) {
            // Refreshes the pay status with true after a face-auth success event.
            faceAuthUtils.getPayStatusInfo(true,null);
        }
    }

    @Subscribe
    public void liveNess(LiveNessEvent event) {
        if (faceAuthUtils!=null) {
            // Only payFaceAuthResult completes the payment, reporting the stored payResult; the
            // plain faceAuthResult callback does nothing here.
            faceAuthUtils.queryUserLiveNessResult(new FaceAuthUtils.FaceAuthCallBack() {
                @Override
                public void faceAuthResult(UserLiveNessRsp rsp) {

                }

                @Override
                public void payFaceAuthResult(UserLiveNessRsp rsp) {
                    if (mPayConfig.payCallback != null) {
                        mPayConfig.payCallback.paySuccess(payResult);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the base class, so Back behaves as it does in BaseActivity.
        return super.onKeyDown(keyCode, event);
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
