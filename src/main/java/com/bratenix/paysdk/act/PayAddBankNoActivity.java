/*
 * Collects a bank card number, either typed or filled in from the card scanner, checks its length,
 * and asks the server for the card's details before moving on to the card-info screen. The
 * launching intent carries the pay parameters under "payParams", which supply the merchant number,
 * the customer id and an optional hint. On a successful BIN query, the reply fields, the typed
 * number and the pay parameters are forwarded to PayAddBankInfoActivity, unless the reply has no
 * sent fields, in which case a toast rejects the card. The screen registers with RxBus in
 * initView, unregisters in onDestroy, and finishes itself when an AddBankSuccessEvent arrives.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.view.CrEditText;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.AddBankSuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.QueryBindCardBinRequest;
import com.bratenix.paysdk.response.QueryBindCardBinRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.scan.card.ScanCardAct;

import io.reactivex.rxjava3.disposables.Disposable;

import com.hwangjr.rxbus.annotation.Subscribe;

/**
 * @Description: 绑定银行卡号
 */
@NBSInstrumented
public class PayAddBankNoActivity extends BaseActivity {
    private CrEditText cardNo;
    private TextView btnOk;
    private Activity context;
    private PayParamInfo mPayParamInfo;
    private ImageView scan_fuka_camera;
    private TextView bank_hint_tv;
    private String bankHintTips;
    private String merNo;
    private String personCustomId;
    /**
     * Request code passed to the scanner and checked in onActivityResult, so results from any
     * other launch are ignored.
     */
    private final int REQUEST_SCAN_CARD_CODE = 0x0e;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_add_bank_num;
    }

    @Override
    public void initView() {
        com.hwangjr.rxbus.RxBus.get().register(this);
        context = this;
        cardNo = findViewById(R.id.card_no);
        btnOk = findViewById(R.id.tv_submit);
        bank_hint_tv = findViewById(R.id.bank_hint_tv);
        scan_fuka_camera = findViewById(R.id.scan_fuka_camera);
        // The scan icon's visibility comes from the global SDK config, not from the pay
        // parameters.
        if (PaySdkConfig.getInstance().supportScanCard){
            scan_fuka_camera.setVisibility(View.VISIBLE);
        }else {
            scan_fuka_camera.setVisibility(View.GONE);
        }
        bank_hint_tv = findViewById(R.id.bank_hint_tv);
        bank_hint_tv = findViewById(R.id.bank_hint_tv);

        // The hint line is shown only when bankHintTips holds text at this point; null or empty
        // hides it.
        if (!TextUtils.isEmpty(bankHintTips)) {
            bank_hint_tv.setVisibility(View.VISIBLE);
            bank_hint_tv.setText("" + bankHintTips);
        } else {
            bank_hint_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The "payParams" extra is required: with no such extra this cast yields null, and the
        // next line throws a NullPointerException.
        mPayParamInfo = (PayParamInfo) intent.getSerializableExtra("payParams");
        merNo = mPayParamInfo.getMerNo();
        personCustomId = mPayParamInfo.getPersonCustomId();
        bankHintTips = mPayParamInfo.getBankHintTips();
    }

    /**
     * 根据账号 查询银行卡信息
     */
    private void queryBankCardBin() {
        QueryBindCardBinRequest queryBindCardBinRequest = new QueryBindCardBinRequest(getDeviceId_2(), PayConstact.URL_NAME.QUERY_BANK_CARD_BIN);
        // Uses getDifferString, the same value the length check in initListener validated.
        queryBindCardBinRequest.setCardNo(cardNo.getDifferString());
        queryBindCardBinRequest.setMerNo(merNo);
        String gsonRequest = gson.toJson(queryBindCardBinRequest);
        doRequest(gsonRequest, new CustomerObserver<QueryBindCardBinRsp>(this) {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Hands the subscription to the activity through addDisposable, tying the request
                // to this screen.
                PayAddBankNoActivity.this.addDisposable(d);
            }

            @Override
            public void onSuccess(QueryBindCardBinRsp bankCardRsp) {

                Intent intent = new Intent(context, PayAddBankInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cardNo", cardNo.getDifferString());
                bundle.putString("tractId", bankCardRsp.getTractId());
                bundle.putString("cardType", bankCardRsp.getCardType());
                bundle.putString("bankNo", bankCardRsp.getBankNo());
                bundle.putString("bankName", bankCardRsp.getBankName());
                bundle.putString("sentFields", bankCardRsp.getSentFields());
                intent.putExtras(bundle);
                intent.putExtra("payParams", mPayParamInfo);
                // An empty or null sentFields in the reply means the card cannot be used, so the
                // next screen opens only when it has content.
                if (TextUtils.isEmpty(bankCardRsp.getSentFields())) {

                    Toast.makeText(getApplicationContext(),"系统不支持该银行卡，请换卡",Toast.LENGTH_SHORT).show();
                }else {
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initListener() {

        scan_fuka_camera.setOnClickListener(v->{
            ScanCardAct.startForResult(this, PaySdkConfig.getInstance().isDebug,personCustomId,REQUEST_SCAN_CARD_CODE);
        });

        btnOk.setOnClickListener(v -> {

            // The click goes ahead only when isFastDoubleClick returns true; otherwise a warning
            // is shown and nothing is sent.
            if (PayUtils.isFastDoubleClick()) {

                // Accepts 16 to 19 characters. For example, 15 or 20 digits show the toast, while
                // 16 or 19 go on to the query.
                if (cardNo.getDifferString().length() < 16 || cardNo.getDifferString().length() > 19) {
                    showToast("银行卡号为16位-19位");
                    return;
                }

                queryBankCardBin();

            } else {
                showToast("请勿连续操作");
            }

        });

        cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a lower bound is applied here, so a 20-digit entry enables the button but
                // is still rejected by the click handler.
                btnOk.setEnabled(cardNo.getDifferString().length() >= 16);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Posted by the SMS screen after a successful bind; this screen is still in the back stack, so
     * it closes here as well.
     */
    @Subscribe
    public void addBankSuccess(AddBankSuccessEvent event) {

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled scan, leaves the field unchanged.
        if (requestCode == REQUEST_SCAN_CARD_CODE && resultCode == RESULT_OK) {

            String respCode = data.getStringExtra("respCode");
            String respDesc = data.getStringExtra("respDesc");
            // Only the code "0000000" counts as a successful scan, with respDesc holding the card
            // number. Any other code clears the field and shows respDesc as the message. A missing
            // respCode would throw here.
            if (respCode.equals("0000000")){
                if (!TextUtils.isEmpty(respDesc)){

                    cardNo.setText(respDesc);
                }else {

                    showToast("识别失败，请重试");
                }
            }else {
                cardNo.setText("");
                showToast(respDesc);
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation hooks bracket each lifecycle call in this class.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; key handling is unchanged from the base class.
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
