/*
 * Shows the outcome of a face liveness check and reports it back when the user leaves. initData
 * reads a serialized UserLiveNessRsp and a checkType from the launching intent, and isPassed turns
 * them into pass or fail, which setRechargeStateImg shows as an icon and text. The return icon,
 * the action button and the hardware back key all go through faceAuthSuccess. It notifies the
 * configured liveNessCallback, posts a FaceAuthResultEvent with the pass flag and checkType on
 * RxBus, and finishes the screen.
 */
package com.bratenix.paysdk.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.FaceAuthResultEvent;
import com.bratenix.paysdk.response.UserLiveNessRsp;

/**
 * 人脸识别结果
 */
@NBSInstrumented
public class PayLivenessResultAct extends BaseActivity implements View.OnClickListener {
    private ImageView btn_return;
    private ImageView liveness_img;
    private TextView tvTitle;
    private TextView liveness_state;
    private TextView liveness_state_hint;
    private TextView liveness_btn;
    /**
     * Sent unchanged in FaceAuthResultEvent; initData overwrites it, and Bundle.getInt gives 0
     * when the "checkType" extra is absent, so a missing extra yields 0 rather than this 1.
     */
    private int checkType = 1;

    private UserLiveNessRsp userLiveNessUrlRsp;

    @Override
    public int setLayout() {
        return R.layout.pay_activity_liveness_result;
    }


    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.pay_tv_title);
        btn_return = (ImageView) findViewById(R.id.pay_iv_back);
        liveness_img = (ImageView) findViewById(R.id.liveness_img);
        liveness_state = (TextView) findViewById(R.id.liveness_state);
        liveness_state_hint = (TextView) findViewById(R.id.liveness_state_hint);
        liveness_btn = (TextView) findViewById(R.id.liveness_btn);
        btn_return.setOnClickListener(this);
        liveness_btn.setOnClickListener(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        // The response extra is read only when present; when it is absent, the result counts as
        // not passed.
        if (getIntent().hasExtra("userLiveNessUrlRsp")) {
            userLiveNessUrlRsp = (UserLiveNessRsp) getIntent().getExtras().getSerializable("userLiveNessUrlRsp");
        }
        checkType = getIntent().getExtras().getInt("checkType");
        setRechargeStateImg(isPassed());
    }

    private boolean isPassed() {
        // Passing needs both a response and a result field equal to the string "1"; any other
        // value, such as "0", counts as failure.
        return userLiveNessUrlRsp != null && userLiveNessUrlRsp.getResult().equals("1");
    }

    @SuppressLint("SetTextI18n")
    private void setRechargeStateImg(boolean isState) {
        if (isState) {
            liveness_img.setImageResource(R.drawable.yf_sdk_face_auth_success);
            liveness_state.setText("人脸识别通过");
        } else {
            liveness_img.setImageResource(R.drawable.yf_sdk_face_auth_failed);
            liveness_state.setText("人脸识别未通过");
            // Only the failure branch fills the hint: a response description of "timeout" gives
            // 详细信息timeout, and with no response just the label remains.
            liveness_state_hint.setText("" + "详细信息" + (userLiveNessUrlRsp != null ? userLiveNessUrlRsp.getRespDesc() : ""));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.pay_iv_back) {
            faceAuthSuccess();
        } else if (id == R.id.liveness_btn) {
            faceAuthSuccess();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 人脸结果回调
     */
    private void faceAuthSuccess() {
        // The callback fires on every exit from this screen, whether the check passed or not; the
        // pass flag reaches listeners only through the event below.
        if (PaySdkConfig.getInstance().liveNessCallback != null) {
            PaySdkConfig.getInstance().liveNessCallback.liveNessSuccess();
        }

        boolean result = false;

        if (isPassed()) {
            result = true;
        } else {
            result = false;
        }

        // The event carries the same pass flag that chose the icon and text, together with the
        // checkType read in initData.
        RxBus.get().post(new FaceAuthResultEvent(result, checkType));

        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sending the back key here means leaving by back also reports the result; returning
            // true consumes the key so the default handling does not finish the screen a second
            // time.
            faceAuthSuccess();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call in instrumentation begin and end calls; the
        // end call comes after super so the recorded span covers the base class work.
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


}
