/*
 * Collects a user's real name and 18-character ID number, checks the ID locally with
 * IDCard.verify, and submits both as a CertificationRealNameRequest. The submit button is enabled
 * only while the name holds at least two characters in the U+4E00–U+9FA5 range and the ID text is
 * exactly 18 characters long. On success it posts FaceAuthSuccessEvent if the shared PaySdkConfig
 * is in a bind-bank flow, calls certNameSuccess, resets showCertHint and ifBindBank, and finishes.
 * Leaving through the back arrow or the back key calls certNameExit instead.
 */
package com.bratenix.paysdk.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.event.FaceAuthSuccessEvent;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.CertificationRealNameRequest;
import com.bratenix.paysdk.utils.FaceAuthUtils;
import com.bratenix.paysdk.utils.IDCard;
import com.bratenix.paysdk.utils.PayConstact;

import io.reactivex.rxjava3.disposables.Disposable;

@NBSInstrumented
public class PayCertNameActivity extends BaseActivity {
    private IDCard card;
    private EditText idName;
    private EditText idNum;
    private String idNo;
    private TextView btnOk, pay_cert_hint_tv;
    private ImageView mIvBack;
    private String personCustomId;
    private FaceAuthUtils faceAuthUtils;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_real_name;
    }

    @Override
    public void initData() {
        com.hwangjr.rxbus.RxBus.get().register(this);
        // The user id comes from PaySdkConfig.payInitBean, so that object must be set before this
        // screen opens or this line throws.
        personCustomId = PaySdkConfig.getInstance().payInitBean.getUserId();
        faceAuthUtils = new FaceAuthUtils(this, "");
        faceAuthUtils.setCheckType(1);
    }

    @Override
    public void initListener() {
        btnOk.setOnClickListener(v -> {
            // The ID checksum is checked only at submit time, while the text watcher checks length
            // alone; the name is not re-checked here and relies on the enabled state of the
            // button.
            idNo = idNum.getText().toString();
            if (card.verify(idNo)) {
                CertificationRealName();
            } else {
                showToast("身份证信息有误");
            }
        });
        mIvBack.setOnClickListener(v -> {
            actBack();
        });
    }

    @Override
    public void initView() {
        card = new IDCard();
        mIvBack = findViewById(R.id.pay_iv_back);
        btnOk = findViewById(R.id.tv_submit);
        idName = findViewById(R.id.real_name);
        idNum = findViewById(R.id.identity_num);
        pay_cert_hint_tv = findViewById(R.id.pay_cert_hint_tv);

        TextChangeLisner textChangeLisner = new TextChangeLisner();
        idName.addTextChangedListener(textChangeLisner);
        idNum.addTextChangedListener(textChangeLisner);
        // The hint follows showCertHint, which a successful submission resets to true.
        pay_cert_hint_tv.setVisibility(PaySdkConfig.getInstance().showCertHint ? View.VISIBLE : View.GONE);
    }

    private void CertificationRealName() {
        CertificationRealNameRequest rsq = new CertificationRealNameRequest(getDeviceId_2(),
                PayConstact.URL_NAME.CERT_REALNAME);
        rsq.setUserId(personCustomId);
        rsq.setRealName(idName.getText().toString());
        rsq.setIdCardNo(idNum.getText().toString());

        doRequest(gson.toJson(rsq), new CustomerObserver<ResponseBaseEntity>(this) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                addDisposable(d);
            }

            @Override
            public void onSuccess(ResponseBaseEntity s) {
                super.onSuccess(s);

                // ifBindBank is read here before it is cleared below, so the event is posted only
                // when this screen was opened inside the bind-bank flow.
                if (PaySdkConfig.getInstance().ifBindBank) {
                    //绑卡流程中，通知实名认证成功
                    com.hwangjr.rxbus.RxBus.get().post(new FaceAuthSuccessEvent());
                }
                if (null != PaySdkConfig.getInstance().certNameCallback) {
                    PaySdkConfig.getInstance().certNameCallback.certNameSuccess();
                }
                //重置实名认证提示状态
                PaySdkConfig.getInstance().showCertHint = true;
                //重置绑卡标识
                PaySdkConfig.getInstance().ifBindBank = false;

                finish();
            }
        });
    }


    /**
     * One instance watches both fields, so a change in either one recomputes the enabled state of
     * the button from both current values.
     */
    private class TextChangeLisner implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Characters outside the range do not block submission; they are simply not counted.
            // For example, "A明华" counts 2 and passes if the ID field holds any 18 characters.
            boolean isCanSubmit = false;
            int count = 0;
            for (int j = 0; j < idName.getText().toString().length(); j++) {
                //用正则表达式判断这个字符串是否是汉字
                boolean checkName = Character.
                        toString(idName.getText().toString().charAt(j)).
                        matches("^[\u4e00-\u9fa5]{1}$");
                if (checkName) {
                    count++;
                }

            }
            if (count >= 2 && idNum.getText().toString().length() == 18)
                isCanSubmit = true;
            btnOk.setEnabled(isCanSubmit);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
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
        // The back key is consumed by returning true, so certNameExit runs and the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            actBack();
            return true;
        }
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
     * Shared by the back arrow and the back key: the host callback, if set, is told the user left
     * before the screen closes.
     */
    private void actBack() {
        if (null != PaySdkConfig.getInstance().certNameCallback) {
            PaySdkConfig.getInstance().certNameCallback.certNameExit();
        }
        finish();
    }
}
