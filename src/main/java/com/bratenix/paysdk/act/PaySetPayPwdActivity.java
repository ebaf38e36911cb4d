package com.bratenix.paysdk.act;

import android.content.Intent;

import cn.passguard.PassGuardEdit;

import com.bratenix.core.utils.PassGuardKeyUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.UserResetPayPwdRequest;
import com.bratenix.paysdk.utils.PayConstact;

import android.widget.TextView;

/**
 * 设置支付密码: for a payer who has none yet; once it is set the payment starts again from
 * PayInitActivity.
 */
public class PaySetPayPwdActivity extends BaseActivity {

    private PassGuardEdit setPayPw, confirmPayPw;
    private TextView btnOk;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_open_pay_pwd;
    }

    @Override
    public void initView() {
        setPayPw = findViewById(R.id.set_pwd_input);
        confirmPayPw = findViewById(R.id.set_pwd_confirm);
        btnOk = findViewById(R.id.tv_submit);
        new PassGuardKeyUtils(this, setPayPw, 6);
        new PassGuardKeyUtils(this, confirmPayPw, 6);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btnOk.setOnClickListener(v -> {
            if (setPayPw.length() != 6 || !setPayPw.getText().toString().equals(confirmPayPw.getText().toString())) {
                showToast("请输入两次相同的6位支付密码");
                return;
            }
            boolean sm4 = PaySdkConfig.getInstance().canSupportSm4;
            UserResetPayPwdRequest request = new UserResetPayPwdRequest(getDeviceId_2(), PayConstact.URL_NAME.USER_RESET_PAYPWD);
            request.setUserId(PaySdkConfig.getInstance().payInitBean.getUserId());
            request.setNewPayPassWord(sm4 ? setPayPw.getSM2SM4Ciphertext() : setPayPw.getOutput0());
            request.setNewPayPassWord1(sm4 ? confirmPayPw.getSM2SM4Ciphertext() : confirmPayPw.getOutput0());
            doRequest(gson.toJson(request), new CustomerObserver<ResponseBaseEntity>(this) {
                @Override
                public void onSuccess(ResponseBaseEntity rsp) {
                    super.onSuccess(rsp);
                    startActivity(new Intent(PaySetPayPwdActivity.this, PayInitActivity.class));
                    finish();
                }
            });
        });
    }
}
