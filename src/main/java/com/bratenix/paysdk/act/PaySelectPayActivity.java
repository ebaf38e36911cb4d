/*
 * Lets the user pick how to pay for the order described by the "payParams" extra and starts the
 * matching payment screen. initData reads the amount, merchant and customer identifiers and shows
 * the bank hint. It asks the server for the account balance and makes one row visible per offered
 * pay type. A row click must pass canClick; it then records payType and goes through
 * permissionsRequest, whose callbacks call openSelectPay to launch the screen for that type. The
 * activity stays registered on RxBus from initView to onDestroy and finishes when a
 * PaySuccessEvent arrives. The back key and back icon report an exit to payCallback and call
 * exitApp.
 */
package com.bratenix.paysdk.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.utils.QSPermissionUtil;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.PaySuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.AccountBalanceRequest;
import com.bratenix.paysdk.response.AccountBalanceRsp;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.response.entity.PayTypeInfo;
import com.bratenix.paysdk.utils.PayConstact;
import com.bratenix.paysdk.utils.PayUtils;
import com.bratenix.paysdk.utils.SPUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.utils.e_2;

/**
 * 选择支付方式
 */

@NBSInstrumented
public class PaySelectPayActivity extends BaseActivity {

    private RelativeLayout fukaCombine, fukaSingle, bankPay, yuepay;
    private TextView payText, bank_hint_tv, yinsi_tv, yueAmount;
    private CheckBox payCheck;
    /**
     * Reassigned by the combined-pay row for its own launch; openSelectPay builds a local intent
     * instead.
     */
    private Intent intent = new Intent();
    /**
     * Same object as this; the listeners and the balance callback use it as the Context.
     */
    private Activity context;

    private PayParamInfo mPayParamInfo;
    private List<PayTypeInfo> mPayTypeInfoList;

    /**
     * Parsed from the amount string of PayParamInfo and compared with the returned balance; it
     * stays 0 until initData sets it.
     */
    private int amount;//支付金额
    /**
     * Set by each row click before permissions are requested and read later by openSelectPay: 1
     * bankPay, 2 fukaCombine, 3 fukaSingle, 4 yuepay.
     */
    private int payType;
    private String merNo;//商户号
    private String mPersonCustomId;//客户标识
    private String mBankHintTips;


    @Override
    public int setLayout() {
        return R.layout.pay_activity_select_pay_type_layout;
    }

    @Override
    public void initView() {
        //接通rx  ,等待支付结果回调 核销
        com.hwangjr.rxbus.RxBus.get().register(this);

        // RxBus registration on the line above happens before any click, so paySuccess can close
        // this screen whenever a PaySuccessEvent is posted afterwards.
        context = this;
        fukaSingle = findViewById(R.id.rl_fu_card_pay);
        fukaCombine = findViewById(R.id.rl_combine_pay);
        bankPay = findViewById(R.id.rl_bank_pay);
        yuepay = findViewById(R.id.rl_balance_pay);
        payCheck = findViewById(R.id.pay_check);
        payText = findViewById(R.id.tv_pay_protocol);
        yueAmount = findViewById(R.id.tv_balance);
        bank_hint_tv = findViewById(R.id.bank_hint_tv);//银行卡限额提示
        yinsi_tv = findViewById(R.id.tv_privacy_protocol);


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void initListener() {
        // Both protocol links open PayProtocolActivity with a fixed URL and title; reading them
        // does not need the agreement checkbox.
        payText.setOnClickListener(v -> {

            Intent intent = new Intent(PaySelectPayActivity.this, PayProtocolActivity.class);
            intent.putExtra("url", PayConstact.URL.YUFU_PAY_URL);
            intent.putExtra("title", "裕福支付服务协议");
            startActivity(intent);

        });

        yinsi_tv.setOnClickListener(v -> {
            Intent intent = new Intent(PaySelectPayActivity.this, PayProtocolActivity.class);
            intent.putExtra("url", PayConstact.URL.YUFU_PRIVACY_URL);
            intent.putExtra("title", "用户隐私权政策");
            startActivity(intent);

        });

        //余额支付
        yuepay.setOnClickListener(v -> {

            if (canClick()) {

                payType = 4;

                permissionsRequest();
            }
        });

        //银行卡支付

        bankPay.setOnClickListener(v -> {
            if (canClick()) {

                payType = 1;

                permissionsRequest();

            }

        });

        //裕富支付
        fukaSingle.setOnClickListener(v -> {

            if (canClick()) {

                payType = 3;

                permissionsRequest();
            }

        });

        //组合支付
        fukaCombine.setOnClickListener(v -> {

            if (canClick()) {

                payType = 2;

                permissionsRequest();

                // payType 2 has no case in openSelectPay, so this row starts PayFuCardPayActivity
                // itself. It does so right after asking for permissions, without waiting for their
                // result and without passing payParams.
                intent = new Intent(context, PayFuCardPayActivity.class);
                startActivity(intent);

            }
        });


    }


    private boolean canClick() {
        // The checks run in order: agreement ticked, network up, then the click guard. The first
        // one that fails shows its toast and blocks the action.
        if (payCheck.isChecked()) {
            boolean network = isNetworkAvailable(this);
            if (!network) {
                showToast("请检查网络连接");
                return false;
            }

            // The click is refused when PayUtils.isFastDoubleClick returns false; reaching true
            // below means all three checks passed.
            if (!PayUtils.isFastDoubleClick()) {
                showToast("请勿连续操作");
                return false;
            }
            return true;
        } else {
            showToast("请阅读并同意《裕福支付服务协议》和《用户隐私权政策》");
        }


        return false;
    }


    /**
     * 查询账户余额
     */
    private void getAccountBalance() {
        //组装参数，发送请求
        AccountBalanceRequest mRequest = new AccountBalanceRequest(getDeviceId_2(), PayConstact.URL_NAME.ACCOUNT_BALANCE);
        mRequest.setMerNo(merNo);
        mRequest.setUserId(mPersonCustomId);

        doRequest(gson.toJson(mRequest), new CustomerObserver<AccountBalanceRsp>(PaySelectPayActivity.this) {


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is also handed to addDisposable, tying this request to the
                // activity.
                PaySelectPayActivity.this.addDisposable(d);
            }


            @Override
            public void onSuccess(AccountBalanceRsp result) {

                super.onSuccess(result);


                int balances = result.getBalance();

                // Example with amount 1000: a balance of 500 disables the balance row and shows
                // the balance. A balance of 1500 enables the row and stores the balance under
                // "yue" and the card number under "yueNo". A balance of 0 against an amount of 0,
                // or a negative balance, matches neither branch and leaves the row unchanged.
                if (balances >= 0 && balances < amount) {
                    yuepay.setEnabled(false);

                    yueAmount.setText("¥" + PayUtils.changeF2Yuan(balances));

                }
                else if (balances > 0 && balances >= amount) {
                    yuepay.setEnabled(true);
                    SPUtils.put(context, "yue", balances);
                    SPUtils.put(context, "yueNo", result.getCardNo());
                    yueAmount.setText("¥" + PayUtils.changeF2Yuan(balances));

                }

            }

        });
    }


    @Override
    public void initData() {

        // Without parameters nothing else can be set up, so the null case closes the screen and
        // returns before any request is made.
        mPayParamInfo = (PayParamInfo) getIntent().getSerializableExtra("payParams");
        if (mPayParamInfo != null) {

            if (!TextUtils.isEmpty(mPayParamInfo.getAmount())) {
                amount = Integer.parseInt(mPayParamInfo.getAmount());
            } else {
                showToast("请退出后重试");
                finish();

            }
            merNo = mPayParamInfo.getMerNo();
            mPersonCustomId = mPayParamInfo.getPersonCustomId();
            mBankHintTips = mPayParamInfo.getBankHintTips();
            mPayTypeInfoList = mPayParamInfo.getPayTypeInfo();

        } else {
            showToast("请退出后重试");
            finish();
            return;
        }

        // The balance result arrives later through the observer and only adjusts the balance row,
        // so the hint and the rows below are set up without waiting for it.
        getAccountBalance();

        //是否显示提示信息
        if(!TextUtils.isEmpty(mBankHintTips)){
            bank_hint_tv.setVisibility(View.VISIBLE);
            bank_hint_tv.setText(""+mBankHintTips);
        }else {
            bank_hint_tv.setVisibility(View.GONE);
        }

        //是否显示支付方式
        getSelect(mPayTypeInfoList);

    }

    private void getSelect(List<PayTypeInfo> infos) {

        for (int i = 0; i < infos.size(); i++) {

            // Codes map to rows: "1" balance, "2" and "3" both the single-card row, "4" bank.
            // Unknown codes are ignored, and rows not listed keep their current visibility. These
            // codes differ from the payType numbers set by the row clicks.
            switch (infos.get(i).getCode()) {
                case "1"://余额

                    yuepay.setVisibility(View.VISIBLE);
                    break;
                case "2"://裕富

                    fukaSingle.setVisibility(View.VISIBLE);
                    break;
                case "3"://裕富
                    fukaSingle.setVisibility(View.VISIBLE);
                    break;
                case "4"://银行卡

                    bankPay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }

        }

    }


    /**
     * 按系统版本申请支付所需权限
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private void permissionsRequest() {
        // Below Build.VERSION_CODES.S only QSPermissionUtil.LOCATION is requested; from S onward
        // PAY_PERMISSIONS replaces it.
        String permissionArr[] = QSPermissionUtil.LOCATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionArr = QSPermissionUtil.PAY_PERMISSIONS;
        }

        QSPermissionUtil.requestPermission(this, new QSPermissionUtil.PermissionListener() {

            @Override
            public void onPermissionSucceed(int paramAnonymousInt, List<String> paramAnonymousList) {

                // The grant and the denial callbacks both open the payment screen, so a refused
                // permission does not stop payment.
                openSelectPay();


            }

            @Override
            public void onPermissionFailed(int paramAnonymousInt, List<String> paramAnonymousList) {
                openSelectPay();

            }
        }, permissionArr);

    }

    private void openSelectPay() {

        // The chosen type is saved under "PayWay" as a string, for example "3", before the switch,
        // even for a type with no screen here.
        SPUtils.put(context, "PayWay", payType + "");

        Intent intent;
        switch (payType) {
            case 1://一网通
                intent = new Intent(context, PayBankPayActivity.class);
                intent.putExtra("payParams", mPayParamInfo);
                startActivity(intent);

                break;
            case 3://裕富支付
                intent = new Intent(context, PayFuCardPayActivity.class);
                intent.putExtra("payParams", mPayParamInfo);
                // isShowBank tells the card screen whether the bank row was made visible on this
                // screen.
                intent.putExtra("isShowBank", bankPay.getVisibility() == View.VISIBLE);
                startActivity(intent);

                break;
            case 4://余额支付
                intent = new Intent(context, PayBalancePayActivity.class);
                intent.putExtra("payParams", mPayParamInfo);
                startActivity(intent);

                break;


            default:
                break;
        }

    }


    /**
     * 处理权限回调
     *
     * @param requestCode  对应的请求码，判断是哪一个请求的返回
     * @param permissions  请求授权的许可信息
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        e_2.i("onRequestPermissionsResult: requestCode " + requestCode + "permissions " + (permissions.length > 0 ? permissions[0] : ""));

        // Only request code 100 with at least one result is handled, and only the first
        // permission's result decides: a grant opens the payment screen, a denial shows a toast.
        if (requestCode == 100 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSelectPay();

            } else {
                showToast("权限未开启");
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When payCallback is set, it is told about the exit with the EXIT_PAYSDK code as a
            // string before exitApp runs; back below does the same after the base handling.
            if (PaySdkConfig.getInstance().payCallback != null) {
                PaySdkConfig.getInstance().payCallback.exit("" + PayConstact.CODE.EXIT_PAYSDK);
            }

            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back(View view) {
        super.back(view);

        if (PaySdkConfig.getInstance().payCallback != null) {
            PaySdkConfig.getInstance().payCallback.exit("" + PayConstact.CODE.EXIT_PAYSDK);
        }
        exitApp();

    }

    /*
        核销关注的事件
     */
    @com.hwangjr.rxbus.annotation.Subscribe
    public void paySuccess(PaySuccessEvent event) {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in instrumentation begin and end calls,
        // with the end call after super.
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
        //注销rx
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        // RxBus unregistration runs before super, so no PaySuccessEvent is delivered to the screen
        // once destruction begins.
        super.onDestroy();
    }


}
