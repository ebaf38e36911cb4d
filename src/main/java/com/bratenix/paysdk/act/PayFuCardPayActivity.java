/*
 * Runs a checkout screen that pays one order by combining prepaid fuka cards with at most one bank
 * card. initData reads the order from the intent. getFukaList then fetches and sorts the cards,
 * getBankList fetches bank cards, and setFukaInfo preselects fuka until their sum passes the
 * amount, showing the bank section when they fall short. The selection in payList and
 * bankCardInfo, with the transFields flags of the chosen bank card, decides which inputs appear
 * and whether the pay button is enabled. Confirming the password dialog calls yufuPay, which
 * splits the amount over the cards and posts one request; success, directly or after a risk, face
 * or liveness step, reports to the config callback, posts PaySuccessEvent and finishes, while bus
 * events for added cards reload the lists.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import cn.passguard.PassGuardEdit;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.adapter.PayFukaAdapter;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.event.AddBankSuccessEvent;
import com.bratenix.paysdk.event.AddFuCardSuccessEvent;
import com.bratenix.paysdk.event.FaceAuthResultEvent;
import com.bratenix.paysdk.event.FaceAuthSuccessEvent;
import com.bratenix.paysdk.event.LiveNessEvent;
import com.bratenix.paysdk.event.PaySuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.GetCardListRequest;
import com.bratenix.paysdk.request.GetFKListRequest;
import com.bratenix.paysdk.request.PayAllSignRequest;
import com.bratenix.paysdk.request.SendQuickPaySmsRequest;
import com.bratenix.paysdk.response.GetCardListRsp;
import com.bratenix.paysdk.response.GetFKListRsp;
import com.bratenix.paysdk.response.PayGenerateRsp;
import com.bratenix.paysdk.response.UserLiveNessRsp;
import com.bratenix.paysdk.response.UserManagerPayStatusRsp;
import com.bratenix.paysdk.response.entity.CardInfos;
import com.bratenix.paysdk.response.entity.FukaCardInfo;
import com.bratenix.paysdk.response.entity.PayInfo;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.FaceAuthUtils;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.RiskCheckUtils;
import com.bratenix.paysdk.view.BankListDialog;
import com.bratenix.paysdk.view.PassWordDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * @Description 福卡组合支付
 */
@NBSInstrumented
public class PayFuCardPayActivity extends BaseActivity {

    private ListView PayListView;
    private PassGuardEdit PayPw;
    private TextView btnOk;
    private TextView bank_hint_tv;
    private TextView combinAmount, addFcard, bankname, delBank, findPw;
    RelativeLayout combin_add_icon_layout, bank_layout, choose_bank_layout;
    private LinearLayout cvn2_ly, date_ly, select_bank_ly, smsCode_ly;
    private PayFukaAdapter payFukaAdapter;
    /**
     * Fuka cards from the last list query, after dropping zero-balance and status "02" entries and
     * sorting by balance, highest first; list view positions index into it.
     */
    private List<FukaCardInfo> fukaList;

    private Activity context;

    private PaySdkConfig mPayConfig;

    /**
     * Bank cards from the last card-list query; replaced wholesale on each reply and handed to
     * bankBottomPop, so its indexes match the dialog's positions.
     */
    private List<CardInfos> bankList = new ArrayList<>();

    /**
     * 选中
     */
    public CardInfos bankCardInfo = null;
    /**
     * Fuka chosen for this payment, holding the same objects as fukaList so selection flags stay
     * in sync; setFukaInfo rebuilds it and yufuPay reorders it in place by ascending balance.
     */
    public List<FukaCardInfo> payList = new ArrayList<>();
    private BankListDialog bankBottomPop;

    private String merNo;
    /**
     * Written by the background thread started in initData and read in yufuPay; volatile so the
     * main thread sees the value once it is stored.
     */
    private volatile String diveceFinger;//设备指纹
    /**
     * 请求报文
     */
    private PayParamInfo mPayParamInfo;
    /**
     * 人员id
     */
    private String personCustomId;
    private CodeCountTextView sendYzmCode;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 手机号验证码
     */
    private EditText confirm_code;
    /**
     * 卡有效期、cvv2码
     */
    private EditText date, cvv2;
    /**
     * 银行编号
     */
    private String bankNo;
    /**
     * 缓存id
     */
    private String cacheId;
    /**
     * 交易流水号
     */
    private String tractId;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 卡号
     */
    private String cardNo;
    /**
     * 卡有效期
     */
    private String expired;
    /**
     * 用户手机号码
     */
    private String mobileNum;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 银行卡名
     */
    private String bankName;
    /**
     * 交易金额
     */
    private int amount;
    /**
     * Single characters cut from indexes 2, 3 and 4 of the chosen card's transFields; "1" shows
     * the SMS code, CVN2 and expiry inputs respectively.
     */
    private String needSms = "", needExpire = "", needCvn = "";
    /**
     * Raw reply of the pay request, kept so face-auth and liveness events that arrive later can
     * pass it to the success callback.
     */
    private String payResult;//交易结果

    /**
     * 商户系统用户标志，商户系统中唯一编号。
     */
    private String mallUserName;
    /**
     * One watcher shared by the SMS, CVV2 and date fields; a change in any of them re-evaluates
     * all three.
     */
    private PayInputEidtLisener bankEidtLinsener;
    private PassWordDialog passWordDialog;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_fu_card_pay;
    }

    @Override
    public void initView() {
        // Registers the @Subscribe methods below for bus events; the matching unregister is in
        // onDestroy.
        com.hwangjr.rxbus.RxBus.get().register(this);
        mPayConfig = PaySdkConfig.getInstance();
        // The dialog is built before context is assigned; its listener reads context only when
        // forgetPassword runs later.
        initPasswordDialog();
        context = this;
        btnOk = findViewById(R.id.tv_submit);
        combin_add_icon_layout = findViewById(R.id.combin_add_icon_layout);
        combinAmount = findViewById(R.id.combin_pay_amount);
        addFcard = findViewById(R.id.combin_pay_add_fcard_text);
        PayListView = findViewById(R.id.combin_fuka_listview);
        bank_hint_tv = findViewById(R.id.bank_hint_tv);
        bankname = findViewById(R.id.combin_pay_bankname);
        delBank = findViewById(R.id.combin_pay_del_bank);

        bank_layout = findViewById(R.id.bank_layout);
        choose_bank_layout = findViewById(R.id.choose_bank_layout);
        select_bank_ly = findViewById(R.id.combin_pay_bank_ly);
        smsCode_ly = findViewById(R.id.combin_pay_smsCode_ly);
        cvn2_ly = findViewById(R.id.combin_pay_cvn2_ly);
        date_ly = findViewById(R.id.combin_pay_date_ly);

        sendYzmCode = findViewById(R.id.combin_pay_get_sms);
        confirm_code = findViewById(R.id.combin_pay_confirm_code);
        date = findViewById(R.id.combin_pay_date);
        cvv2 = findViewById(R.id.combin_pay_cvv2);
        bankEidtLinsener = new PayInputEidtLisener();
        confirm_code.addTextChangedListener(bankEidtLinsener);
        cvv2.addTextChangedListener(bankEidtLinsener);
        date.addTextChangedListener(bankEidtLinsener);
        //倒计时结束
        sendYzmCode.setCountDownCall(() -> {
        });

    }

    @Override
    public void initListener() {
        //点击立即支付按钮
        btnOk.setOnClickListener(view -> {
            // Checks run in a fixed order and stop at the first failure: network, then each
            // visible extra input, then the click throttle, then a positive amount; only then is
            // the password dialog shown, and its confirm runs yufuPay.
            if (isNetworkAvailable(context)) {
                // CVV2 must be exactly 3 characters, while the date needs at least 4 and the SMS
                // code at least 6; hidden inputs are not checked.
                if (cvn2_ly.getVisibility() == View.VISIBLE && cvv2.getText().toString().length() != 3) {
                    showToast("请输入正确的cvv2");
                    return;
                }
                if (date_ly.getVisibility() == View.VISIBLE && date.getText().toString().length() < 4) {
                    showToast("请输入正确的有效日期");
                    return;
                }
                if (smsCode_ly.getVisibility() == View.VISIBLE && confirm_code.getText().toString().length() < 6) {
                    showToast("请输入正确的手机验证码");
                    return;
                }
                // Proceeds only when PayUtils.isFastDoubleClick returns true; otherwise the tap is
                // rejected as a repeat.
                if (PayUtils.isFastDoubleClick()) {
                    if (amount > 0) {
                        passWordDialog.show();
                    } else {
                        showToast("订单金额错误");
                    }
                } else {
                    showToast("请勿连续操作");
                }
            } else {
                showToast("请检查网络连接");
            }
        });
        //点击选择银行卡
        choose_bank_layout.setOnClickListener(view -> {
            // Both the empty-state row and the selected-card row open the same bank dialog, whose
            // choice arrives through bankBottomCallback.
            bankBottomPop.show();
        });
        select_bank_ly.setOnClickListener(view -> {
            bankBottomPop.show();
        });

        //添加福卡
        addFcard.setOnClickListener(view -> {
            if (PayUtils.isFastDoubleClick()) {
                // The add-card screen gets the same order params; when it posts
                // AddFuCardSuccessEvent, addFuCardSuccess reloads the lists.
                Intent intent = new Intent(context, PayAddFuCardActivity.class);
                intent.putExtra("payParams", mPayParamInfo);
                startActivity(intent);
            } else {
                showToast("请勿连续操作");
            }
        });
        //清除已绑定银行卡
        delBank.setOnClickListener(view -> {
            // Drops the bank leg: clears the card, its three inputs and the dialog's highlighted
            // row, hides the extra inputs with an all-'0' flag string, then enables the button
            // only if the selected fuka alone cover the amount.
            bankCardInfo = null;
            cvv2.setText("");//cvv2码
            date.setText("");//卡有效期
            bankBottomPop.setSelectBankPos(-1);
            confirm_code.setText("");//验证码
            showCreditCard("00000000");
            select_bank_ly.setVisibility(View.GONE);
            choose_bank_layout.setVisibility(View.VISIBLE);
            setFukaVisiable();
        });
        sendYzmCode.setOnClickListener(view -> {
            // Uses the card fields copied by setPayCard; only on a successful reply does the
            // button start its countdown.
            sendQucikSms();
        });

    }

    @Override
    public void initData() {
        // The intent must carry payParams, and its amount must be a decimal integer string for
        // Integer.parseInt; fields read here are reused by every request on this screen.
        mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
        bankBottomPop = new BankListDialog(this, bankBottomCallback, mPayParamInfo);
        mobileNum = mPayParamInfo.getMobileNum();
        orderNo = mPayParamInfo.getOrderNo();
        merNo = mPayParamInfo.getMerNo();
        mallUserName = mPayParamInfo.getMallUserName();

        amount = Integer.parseInt(mPayParamInfo.getAmount());
        personCustomId = mPayParamInfo.getPersonCustomId();
        // This intent list is replaced as soon as the reply of getFukaList arrives.
        fukaList = (List<FukaCardInfo>) getIntent().getSerializableExtra("fukaList");

        // One face-auth helper is shared with the risk checker and the bank dialog, so all three
        // act on the same instance for this order.
        faceAuthUtils = new FaceAuthUtils(context, orderNo);
        riskCheckUtils = new RiskCheckUtils(this, orderNo, mobileNum);
        riskCheckUtils.setFaceAuthUtils(faceAuthUtils);
        bankBottomPop.setFaceAuthUtils(faceAuthUtils);

        try {
            // The fingerprint is gathered off the main thread. A payment sent before the thread
            // finishes gathers it itself. The catch covers only creating and starting the thread,
            // not failures inside run().
            new Thread(new Runnable() {
                @Override
                public void run() {
                    diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
                }
            }).start();
        } catch (Exception e) {
            showToast(e.getLocalizedMessage());
        }

        // -1 marks an amount that could not be read; the label then shows a notice instead of a
        // price from PayUtils.changeF2Yuan.
        if (amount != -1) {
            combinAmount.setText("¥" + PayUtils.changeF2Yuan(amount));
        } else {
            combinAmount.setText("订单金额未查出");
        }
        // isShowBank defaults to false; this extra can show the bank section before any list
        // arrives.
        if (getIntent().hasExtra("isShowBank")) {
            isShowBank = getIntent().getBooleanExtra("isShowBank", false);
        }
        if (isShowBank) {
            bank_layout.setVisibility(View.VISIBLE);
            bank_hint_tv.setVisibility(View.VISIBLE);
        } else {
            bank_layout.setVisibility(View.GONE);
            bank_hint_tv.setVisibility(View.GONE);
        }

        // Starts the load chain: getFukaList, then getBankList, then setFukaInfo, which picks the
        // default selection.
        getFukaList();
    }

    /**
     * 设置 福卡
     */
    private void setFukaInfo() {
        // Rebuilds payList from scratch on every reload, so taps made before a reload are
        // discarded.
        payList.clear();
        /**
         * 当福卡不足以支付，并且有支持银行卡 时，不退出该页面，可选择银行卡进行组合支付
         */
        if (fukaList != null && fukaList.size() > 0) {
            int countMoney = 0;
            boolean isBalanceEnough = false;
            for (int i = 0; i < fukaList.size(); i++) {
                FukaCardInfo fc = fukaList.get(i);
                /**
                 * 不支持
                 */
                if ("02".equals(fukaList.get(i).getSuportStatus())) {
                    fc.setSelect(false);
                } else {
                    //依次计算所有卡的余额
                    countMoney += fc.getBalance();
                    fc.setSelect(true);
                    payList.add(fc);
                    // The loop stops only once the running sum is strictly greater than amount.
                    // Example: amount 10000 with balances 8000 and 5000 selects both (13000) and
                    // hides the bank section; with 6000 and 4000 the sum only equals 10000, so
                    // both are selected and the bank views shown, after which setBtnVisiable finds
                    // 10000 not below 10000 and hides them again.
                    if (countMoney > amount) {
                        //如果所有卡累计 大于订单金额，则跳出循环，否则为余额不足，走到最后一张卡
                        isBalanceEnough = true;
                        break;
                    }
                }
            }
            // When the fuka suffice the bank section is hidden; otherwise it is shown, and
            // setBtnVisiable makes the final call on the button.
            if (isBalanceEnough) {
                setNoBank();
            } else {
                bank_hint_tv.setVisibility(View.VISIBLE);
                choose_bank_layout.setVisibility(View.VISIBLE);
                combin_add_icon_layout.setVisibility(View.VISIBLE);
                bank_layout.setVisibility(View.VISIBLE);
            }
            // The list is bound only when at least one fuka exists; setBtnVisiable runs either
            // way.
            initPayCardList();
        }
        setBtnVisiable();

    }

    private boolean isShowBank;//是否显示银行卡 默认不显示

    /**
     * 查询支持的银行卡列表
     */
    private void getBankList() {
        // Runs after every fuka reply and on AddBankSuccessEvent. When the reply has cards,
        // bankCardInfo is reset to the first one, or to null if it is unsupported, replacing an
        // earlier manual choice.
        GetCardListRequest cardListRequest = new GetCardListRequest(getDeviceId_2(), PayConstact.URL_NAME.GET_CARD_LIST);
        cardListRequest.setUserId(personCustomId);
        cardListRequest.setMerNo(merNo);
        doRequest(gson.toJson(cardListRequest), new CustomerObserver<GetCardListRsp>(this) {
            @Override
            public void onSuccess(GetCardListRsp getCardListRsp) {
                super.onSuccess(getCardListRsp);
                bankList = getCardListRsp.getNewCardInfos();
                bankBottomPop.init(bankList);
                if (bankList != null && !bankList.isEmpty()) {
                    bankCardInfo = bankList.get(0);
                    if (bankCardInfo.getIsSupport() != 1) {//第一张卡不支持时不选中
                        bankCardInfo = null;
                    }
                }
                // Selection is rebuilt only after both lists are in, so setFukaInfo and
                // setBtnVisiable see the fresh bankList.
                setFukaInfo();
            }
        });

    }

    /**
     * 查询福卡列表
     */
    private void getFukaList() {
        // Queries the user's fuka cards for this merchant; the type and flag strings are fixed
        // filter values of the request.
        GetFKListRequest cardRequest = new GetFKListRequest(getDeviceId_2(), PayConstact.URL_NAME.QUERY_FULIST);
        cardRequest.setUserId(personCustomId);
        cardRequest.setType("0");
        cardRequest.setRegisterNameCard("0");
        cardRequest.setOwnCard("0");
        cardRequest.setIsDefault("2");
        cardRequest.setMerchantId(merNo);
        doRequest(gson.toJson(cardRequest), new CustomerObserver<GetFKListRsp>(this) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            // The stream calls below need API level 24, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(GetFKListRsp cardRsp) {
                super.onSuccess(cardRsp);
                fukaList = cardRsp.getCardInfos();
                // With no fuka the list is hidden and the bank section shown; the chain still goes
                // on to getBankList, and for a positive amount an empty payList makes
                // setBtnVisiable leave the button disabled even with a supported bank card.
                if (fukaList == null || fukaList.size() == 0) {
                    bank_hint_tv.setVisibility(View.VISIBLE);
                    choose_bank_layout.setVisibility(View.VISIBLE);
                    combin_add_icon_layout.setVisibility(View.VISIBLE);
                    bank_layout.setVisibility(View.VISIBLE);
                    PayListView.setVisibility(View.GONE);
                } else {
                    // Keeps cards with a positive balance and a status other than "02", ordered by
                    // balance descending. Example: balances 300, 0 and 900 become 900, 300. The
                    // adapter is created once and later just given the new list.
                    fukaList = fukaList.stream().filter(info -> (info.getBalance() > 0)).filter(info -> !"02".equals(info.getSuportStatus())).sorted((info, other) -> other.getBalance() - info.getBalance()).collect(Collectors.toList());
                    if (payFukaAdapter == null) {
                        payFukaAdapter = new PayFukaAdapter(context, fukaList);
                    } else {
                        payFukaAdapter.setFkList(fukaList);
                    }
                    PayListView.setVisibility(View.VISIBLE);
                }
                getBankList();
            }
        });
    }

    /**
     * 设置 福卡列表
     */
    private void initPayCardList() {
        if (payFukaAdapter != null) {
            PayListView.setAdapter(payFukaAdapter);
            payFukaAdapter.notifyDataSetChanged();
        }
        // More than three cards and three or fewer use different PayUtils height helpers; the
        // scrollbar is kept from fading only in the short case.
        if (fukaList.size() > 3) {
            PayUtils.setListViewHeightBasedOnChildren(PayListView);
        } else {
            PayUtils.setListViewHeightBasedOnChildren2(PayListView);
            PayListView.setScrollbarFadingEnabled(false);
        }
        // Position i indexes fukaList, the same list the adapter was given.
        PayListView.setOnItemClickListener((adapterView, view, i, l) -> {
            FukaCardInfo fc = fukaList.get(i);
            // Cards with status "02" show their prompt message and are not selectable.
            if (!TextUtils.isEmpty(fc.getSuportStatus())) {
                if ("02".equals(fc.getSuportStatus())) {
                    if (!TextUtils.isEmpty(fc.getSuportStatus())) {
                        showToast(fc.getPromptMsg());
                    }
                    return;
                }
            }
            // Negative and zero balances are refused with different messages and leave the
            // selection unchanged.
            if (fc.getBalance() < 0) {
                showToast("请选择其他福卡");
                return;
            } else if (fc.getBalance() == 0) {
                showToast("此卡余额为0,请选择其他福卡");
                return;
            }
            // Flips the shared object's flag and adds it to or removes it from payList, with
            // contains and remove relying on FukaCardInfo.equals; setBtnVisiable then decides
            // again whether a bank leg is needed.
            fc.setSelect(!fc.isSelect());
            payFukaAdapter.notifyDataSetChanged();
            if (!payList.contains(fc)) {
                payList.add(fc);
            } else {
                payList.remove(fc);
            }
            setBtnVisiable();
        });
    }

    /**
     * 选择福卡后，重新计算福卡余额，设置按钮是否可用
     * 福卡不足以支付时显示银行卡相关视图，未选银行卡时选中第一张支持的银行卡，无可用银行卡时按钮不可用
     */
    private void setBtnVisiable() {
        // When the selected fuka fall short, the bank leg keeps the chosen card, or falls back to
        // bankList.get(0) when none is chosen. The button is enabled only if that card has isSupport 1 and at
        // least one fuka is selected. Example: amount 10000 with one selected 6000 card shows the
        // bank views and needs a supported bank card.
        int totalMoney = 0;
        for (int i = 0; i < payList.size(); i++) {
            totalMoney += payList.get(i).getBalance();
        }
        // A total equal to amount counts as enough and takes the setNoBank path.
        if (totalMoney < amount) {
            bank_hint_tv.setVisibility(View.VISIBLE);
            choose_bank_layout.setVisibility(View.VISIBLE);
            combin_add_icon_layout.setVisibility(View.VISIBLE);
            bank_layout.setVisibility(View.VISIBLE);
            if (bankList == null || bankList.isEmpty()) {
                btnOk.setEnabled(false);
                return;
            } else {
                if (bankCardInfo == null) {
                    bankCardInfo = bankList.get(0);
                }
                if (bankCardInfo.getIsSupport() != 1) {//卡不支持时不选中
                    bankCardInfo = null;
                    btnOk.setEnabled(false);
                    return;
                }
                if (payList == null || payList.size() == 0) {
                    btnOk.setEnabled(false);
                    return;
                }
                // Syncs the dialog's highlighted row to the chosen card; indexOf gives -1 when
                // that object is not in the current bankList.
                bankBottomPop.setSelectBankPos(bankList.indexOf(bankCardInfo));
                setChooseBank(bankCardInfo);
            }
        } else {
            setNoBank();
        }
        // Reached both when the fuka cover the amount and when a supported bank card fills the gap
        // with at least one fuka selected.
        btnOk.setEnabled(true);
    }

    /**
     * 已选福卡余额足以支付时按钮可用
     */
    private void setFukaVisiable() {
        // Ignores the bank leg entirely; used after the bank card is removed, so the button
        // enables only when the selected fuka sum to at least amount.
        int totalMoney = 0;
        for (int i = 0; i < payList.size(); i++) {
            totalMoney += payList.get(i).getBalance();
        }
        btnOk.setEnabled(totalMoney >= amount);
    }


    /**
     * 选择银行卡回调
     */
    private final BankListDialog.BankBottomCallback bankBottomCallback = new BankListDialog.BankBottomCallback() {
        @Override
        public void selectBank(CardInfos cardInfos, int pos) {
            // The dialog's choice replaces any default card, but setBtnVisiable may still clear
            // it: if it is unsupported, or if the fuka already cover the amount, in which case
            // setNoBank drops it.
            bankCardInfo = cardInfos;
            setChooseBank(cardInfos);
            setBtnVisiable();
        }
    };

    private void setChooseBank(CardInfos cardInfos) {
        // An unsupported card only resets the label; card fields stored from an earlier choice are
        // left as they were.
        if (cardInfos.getIsSupport() == 1) {
            setPayCard(cardInfos);
        } else {
            bankname.setText("选择银行卡");
        }
    }

    /**
     * 设置选择的银行卡
     *
     * @param cardInfos
     */
    public void setPayCard(CardInfos cardInfos) {
        // Copies the fields that sendQucikSms sends; yufuPay reads the bank card from bankCardInfo
        // instead.
        this.cardNo = cardInfos.getCardNo();
        this.bankName = cardInfos.getBankName();
        this.expired = cardInfos.getExpireDate();
        this.bankNo = cardInfos.getBankNo();
        this.phone = cardInfos.getMobile();
        this.cacheId = cardInfos.getCacheId();
        this.tractId = cardInfos.getTractId();
        this.cardType = cardInfos.getCardType();

        bankname.setText(bankName + PayUtils.getBankCardType(cardType) + PayUtils.cardNum24(cardNo));
        select_bank_ly.setVisibility(View.VISIBLE);
        choose_bank_layout.setVisibility(View.GONE);
        // An empty transFields leaves the extra inputs as the previous card set them.
        if (!TextUtils.isEmpty(cardInfos.getTransFields())) {
            showCreditCard(cardInfos.getTransFields());
        }
    }

    /**
     * 显示或隐藏对应框
     *
     * @param transFields
     */
    private void showCreditCard(String transFields) {
        // transFields must have at least five characters; the digits at indexes 2, 3 and 4 drive
        // the SMS, CVN2 and expiry rows, and the whole string goes to the watcher so it checks the
        // same inputs.
        needSms = transFields.substring(2, 3);
        needCvn = transFields.substring(3, 4);
        needExpire = transFields.substring(4, 5);
        bankEidtLinsener.setTransFields(transFields);
        if ("1".equals(needSms)) {
            smsCode_ly.setVisibility(View.VISIBLE);
        } else {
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
    }

    /**
     * 隐藏银行卡相关视图并清空银行卡信息
     */
    private void setNoBank() {
        // Used whenever the fuka cover the amount: hides every bank view and clears the card and
        // its inputs, so yufuPay builds no bank leg.
        bank_hint_tv.setVisibility(View.GONE);
        choose_bank_layout.setVisibility(View.GONE);
        bank_layout.setVisibility(View.GONE);
        combin_add_icon_layout.setVisibility(View.GONE);

        bankCardInfo = null;
        showCreditCard("00000000");
        cvv2.setText("");//cvv2码
        date.setText("");//卡有效期
        confirm_code.setText("");//验证码
        select_bank_ly.setVisibility(View.GONE);
    }

    /**
     * 发送快捷短信
     */
    private void sendQucikSms() {
        // Sends the amount and the selected card's details, including that card's own phone
        // number, to request an SMS code for the bank leg.
        SendQuickPaySmsRequest request = new SendQuickPaySmsRequest(getDeviceId_2(), PayConstact.URL_NAME.SEND_QUICK_PAYSMS);
        request.setUserId(personCustomId);
        request.setBankNo(bankNo);
        request.setTractId(tractId);
        request.setCardNo(cardNo);
        request.setCardType(cardType);
        request.setPhone(phone);
        request.setTransAmt(amount);
        doRequest(gson.toJson(request),
                new CustomerObserver<ResponseBaseEntity>(PayFuCardPayActivity.this) {
                    @Override
                    public void onSuccess(ResponseBaseEntity baseEntity) {
                        super.onSuccess(baseEntity);
                        sendYzmCode.startCountDown();
                    }

                });
    }

    /**
     * Receives the password typed in the dialog. Builds one PayInfo per fuka needed, smallest
     * balance first, then a bank PayInfo for any remainder, and posts them all in a single
     * request.
     */
    private void yufuPay(String password) {
        /**
         * 无支持的银行卡以及 福卡时 禁止交易
         * 对福卡进行排序，按福卡余额从小到大排序，优先使用金额小福卡扣款
         */
        if (bankCardInfo == null && (payList == null || payList.isEmpty())) {
            showToast("请选择银行卡或福卡进行支付");
            return;
        }
        List<PayInfo> payInfos = new ArrayList<>();
        // lastAmounnt is the part of amount still unpaid as each card is charged.
        int lastAmounnt = amount;

        boolean isChoseBank = true;
        if (payList != null && !payList.isEmpty()) {//组合支付
            // In-place bubble sort that stops early when a pass makes no swap; it reverses the
            // descending order from getFukaList, so payList stays ascending for later taps too.
            boolean swapped = true;
            //福卡 优先消耗 余额较少的，所以赋值福卡列表 排序，计算得出需要支付银行 或者福卡足以支付，最后更新支付金额
            for (int i = 0; i < payList.size() - 1 && swapped; i++) {//冒泡排序法
                swapped = false;
                for (int j = 0; j < payList.size() - 1 - i; j++) {
                    if (payList.get(j).getBalance() > payList.get(j + 1).getBalance()) {//相邻元素两两对比
                        FukaCardInfo tempValue = payList.get(j);      // 元素交换
                        payList.set(j, payList.get(j + 1));
                        payList.set(j + 1, tempValue);
                        swapped = true;
                    }
                }
            }
            //获取最后是否需要选择银行卡
            for (int i = 0; i <= payList.size() - 1 && lastAmounnt > 0; i++) {
                if (payList.get(i).getBalance() > 0) {
                    FukaCardInfo fc = payList.get(i);
                    PayInfo payInfo = new PayInfo();
                    payInfo.setPayType("0");
                    payInfo.setTractId("0");
                    payInfo.setCacheId("0");
                    payInfo.setBankNo("FKN");
                    payInfo.setOutAccount(fc.getCardNo());
                    payInfo.setOutAcctType("p5");
                    if (fc.getBalance() < lastAmounnt) {//余额小于剩余金额
                        payInfo.setAmount(fc.getBalance());//设置用福卡余额支持
                        lastAmounnt = lastAmounnt - fc.getBalance();//更新扣款金额
                    } else {
                        payInfo.setAmount(lastAmounnt);//更新扣款金额
                        lastAmounnt = 0;
                        isChoseBank = false;//只需福卡支付
                    }
                    payInfos.add(payInfo);
                }
            }
        }

        // Any remainder needs a selected bank card; its PayInfo also takes the current text of the
        // date, CVV2 and SMS inputs.
        if (lastAmounnt > 0) {//需要银行卡进行余额支持
            if (bankCardInfo != null) {
                PayInfo payInfo = new PayInfo();
                payInfo.setTractId(bankCardInfo.getTractId());
                payInfo.setCacheId(bankCardInfo.getCacheId());
                payInfo.setPayType("1");
                payInfo.setBankNo(bankCardInfo.getBankNo());
                payInfo.setOutAccount(bankCardInfo.getCardNo());
                payInfo.setOutAcctType(bankCardInfo.getAccountType());
                payInfo.setAmount(lastAmounnt);//更新扣款金额

                payInfo.setPhone(bankCardInfo.getMobile());
                payInfo.setExpired(date.getText().toString());//卡有效期
                payInfo.setCvn2(cvv2.getText().toString());//cvv2
                payInfo.setSmsCode(confirm_code.getText().toString());//短信验证码

                payInfos.add(payInfo);
            } else {
                showToast("余额不足,可选择多张福卡搭配一张银行卡完成付款");
                return;
            }
        } else {
            // With a positive amount, lastAmounnt reaches 0 only through the branch that clears
            // isChoseBank, so this return is hit only for an amount of 0 or less, and then no
            // request is sent.
            if (isChoseBank) {
                return;
            }
        }

        PayAllSignRequest paySignRequest = new PayAllSignRequest(getDeviceId_2(), PayConstact.URL_NAME.PAY_ALLSIGN);
        //用户id
        paySignRequest.setUserId(personCustomId);
        //订单号
        paySignRequest.setOrderNo(orderNo);
        //交易密码
        paySignRequest.setPaypwd(password);

        paySignRequest.setPaySource("01");

        paySignRequest.setInfos(payInfos);
        paySignRequest.setMerNo(merNo);
        paySignRequest.setMallUserName(mallUserName);
        if (diveceFinger == null) {
            diveceFinger = DeviceUtil.getDevicesInfo(getApplicationContext(), "", "");
        }
        paySignRequest.setDeviceFinger(diveceFinger);
        // Risk auth way is 9 whenever bankCardInfo is set and 1 otherwise.
        if (bankCardInfo != null)
            paySignRequest.setRiskAuthWay(9);
        else
            paySignRequest.setRiskAuthWay(1);

        doRequest(gson.toJson(paySignRequest), new CustomerObserver<String>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                payResult = s;
                // The reply is parsed for riskRemark; values 1 and 2 set the shared static
                // PayConstact.CODE.checkRiskState and route to riskCheckUtils with that value,
                // while any other value completes the payment at once.
                PayGenerateRsp payGenerateRsp = gson.fromJson(s, PayGenerateRsp.class);
                if (payGenerateRsp != null) {
                    PayConstact.CODE.checkRiskState = payGenerateRsp.getRiskRemark() == 1 || payGenerateRsp.getRiskRemark() == 2;
                }
                if (payGenerateRsp != null && PayConstact.CODE.checkRiskState) {//需要风控校验
                    // On this path success comes from smsCheckSuccess; the face-auth and liveness
                    // handlers below finish with the saved payResult instead.
                    riskCheckUtils.riskCheck(payGenerateRsp.getRiskRemark(), new RiskCheckUtils.RiskCheckCallBack() {
                        @Override
                        public void smsCheckSuccess() {
                            if (mPayConfig.payCallback != null) {
                                mPayConfig.payCallback.paySuccess(s);
                            }
                            com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                            finish();
                        }
                    });
                } else {
                    if (mPayConfig.payCallback != null) {
                        mPayConfig.payCallback.paySuccess(s);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in the instrumentation begin and end hooks;
        // onStop reports before calling super.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
    protected void onDestroy() {
        // Unregisters from the bus, closes the bank dialog and cancels the risk checker's
        // countdown before the activity is torn down.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        if (bankBottomPop != null) {
            bankBottomPop.dismiss();
        }
        if (riskCheckUtils != null) {
            riskCheckUtils.cancleCountDown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 添加银行卡成功
     *
     * @param event
     */
    @Subscribe
    public void addBankSuccess(AddBankSuccessEvent event) {
        // Reloads bank cards only, which resets the default bank card and re-runs setFukaInfo.
        getBankList();
    }

    /**
     * 添加福卡成功
     *
     * @param event
     */
    @Subscribe
    public void addFuCardSuccess(AddFuCardSuccessEvent event) {
        // Reloads from the fuka list, which also reloads bank cards and resets both selections.
        getFukaList();
    }

    /**
     * Created in initData; the handlers below do nothing while it is null.
     */
    private FaceAuthUtils faceAuthUtils;

    /**
     * 本地识别成功
     *
     * @param event
     */
    @Subscribe
    public void faceAuthSuccess(FaceAuthSuccessEvent event) {
        // For risk type 2 the pay status query continues to fetching a liveness URL; for other
        // types it gets a null callback.
        if (faceAuthUtils != null) {
            FaceAuthUtils.UserInfoCallBack userInfoCallBack = null;
            if (riskCheckUtils != null && riskCheckUtils.getRiskType() == 2) {
                userInfoCallBack = new FaceAuthUtils.UserInfoCallBack() {
                    @Override
                    public void userInfo(UserManagerPayStatusRsp userManagerPayStatusRsp) {
                        faceAuthUtils.getUserLiveNessUrl();
                    }
                };
            }
            faceAuthUtils.getPayStatusInfo(true, userInfoCallBack);

        }
    }

    /**
     * Created in initData; the face-auth handler reads its risk type to decide the follow-up step.
     */
    private RiskCheckUtils riskCheckUtils;

    /**
     * 刷脸认证结果
     *
     * @param event
     */
    @Subscribe
    public void faceAuthResult(FaceAuthResultEvent event) {
        if (faceAuthUtils != null) {
            // Check type 1 continues to adding a bank card only on success. Any other type
            // completes the payment with the saved payResult only on success.
            if (event.getCheckType() == 1) {//添加卡刷脸认证
                if (event.isFaceAuthState()) {//刷脸认证成功
                    // Refreshes pay status without a callback, then opens the add-bank screen with
                    // the order params and closes the bank dialog.
                    faceAuthUtils.getPayStatusInfo(false, null);
                    Intent intent = new Intent(PayFuCardPayActivity.this, PayAddBankNoActivity.class);
                    intent.putExtra("payParams", mPayParamInfo);
                    startActivity(intent);
                    if (bankBottomPop != null) {
                        bankBottomPop.dismiss();
                    }
                }
            } else if (event.isFaceAuthState()) {//支付刷脸认证
                if (mPayConfig.payCallback != null) {
                    mPayConfig.payCallback.paySuccess(payResult);
                }
                com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                finish();
            }

        }

    }

    /**
     * 活检认证
     *
     * @param event
     */
    @Subscribe
    public void liveNess(LiveNessEvent event) {
        if (faceAuthUtils != null) {
            // Only payFaceAuthResult completes the payment, reporting the payResult saved by
            // yufuPay; the other callback does nothing.
            faceAuthUtils.queryUserLiveNessResult(new FaceAuthUtils.FaceAuthCallBack() {
                @Override
                public void faceAuthResult(UserLiveNessRsp userLiveNessRsp) {

                }

                @Override
                public void payFaceAuthResult(UserLiveNessRsp userLiveNessRsp) {
                    if (mPayConfig.payCallback != null) {
                        mPayConfig.payCallback.paySuccess(payResult);
                    }
                    com.hwangjr.rxbus.RxBus.get().post(new PaySuccessEvent());
                    finish();
                }
            });
        }

    }


    /**
     * 初始化支付密码框
     */
    private void initPasswordDialog() {
        // The confirm passes the typed password straight to yufuPay, and forgetPassword closes the
        // dialog and opens the reset screen with the same order params.
        passWordDialog = PassWordDialog.create(this, "验证支付密码", "确定", "取消", false, false);
        //处理点击事件
        passWordDialog.setPasswordOnClickListener(new PassWordDialog.PasswordOnClickListener() {
            @Override
            public void forgetPassword() {
                passWordDialog.dismiss();
                Intent intent = new Intent(context, PayFindPwdActivity.class);
                intent.putExtra("payParams", mPayParamInfo);
                startActivity(intent);
            }

            @Override
            public void cancle() {

            }

            @Override
            public void onClick(String password) {
                yufuPay(password);
            }
        });
    }

    //编辑监听事件
    private class PayInputEidtLisener implements TextWatcher {
        /**
         * Flag string of the chosen card, all '0' until showCreditCard sets one, so by default the
         * watcher requires no input.
         */
        String tranFileds = "00000000";

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // flag starts at 1 and drops for each required input that is too short, so the button
            // enables only when none is missing. Example: with "00100000" only the SMS code is
            // required, and the button enables once it has 6 characters. The enabled state is set
            // from input lengths alone, replacing whatever setBtnVisiable left.
            int flag = 1;
            char[] chars = tranFileds.toCharArray();
            if ('1' == chars[2] && confirm_code.getText().toString().length() < 6) {
                flag -= 1;
            }
            if ('1' == chars[3] && cvv2.getText().toString().length() < 3) {
                flag -= 1;
            }
            if ('1' == chars[4] && date.getText().toString().length() < 4) {
                flag -= 1;
            }
            btnOk.setEnabled(flag == 1);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        /**
         * Called from showCreditCard so the watcher checks the same indexes that decide which
         * inputs are visible.
         */
        public void setTransFields(String transFields) {
            tranFileds = transFields;
        }
    }
}
