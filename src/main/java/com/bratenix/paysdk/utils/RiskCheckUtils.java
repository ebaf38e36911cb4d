/*
 * Runs the second verification step of a payment order, either as an SMS code entered in a dialog
 * or as a face check handed to a FaceAuthUtils. The constructor builds the SMS dialog, and
 * riskCheck then shows it or starts the face flow. The dialog's send button posts a send-code
 * request and its confirm button posts the typed code for verification, both through doRequest. A
 * passing verification closes the dialog and notifies the caller's RiskCheckCallBack.
 * setFaceAuthUtils must be called before riskCheck with any type other than 1.
 */
package com.bratenix.paysdk.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.utils.GenerateDeviceUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.SendRiskSmsReq;
import com.bratenix.paysdk.response.UserLiveNessRsp;
import com.bratenix.paysdk.view.SmsCodeDialog;

import io.reactivex.rxjava3.core.Observer;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class RiskCheckUtils {
    private Gson gson = new Gson();
    private int riskType;
    private SmsCodeDialog smsDialog;
    /** 风控短信回调信息 */
    private RiskCheckCallBack riskCheckCallBack;
    private FaceAuthUtils faceAuthUtils;
    private Activity context;
    private String mobileNum;
    private String deviceId;
    private String orderNo;

    public RiskCheckUtils(Activity context, String orderNo, String mobileNum) {
        this.context = context;
        this.orderNo = orderNo;
        this.mobileNum = mobileNum;
        // A device id set in PaySdkConfig wins; only when it is null or empty is one generated
        // from the activity.
        deviceId = TextUtils.isEmpty(PaySdkConfig.getInstance().deviceId) ? GenerateDeviceUtils.getDeviceId(context) : PaySdkConfig.getInstance().deviceId;
        initSmsCodeDialog();
    }

    /**
     * 初始化验证码弹框
     *
     */
    private void initSmsCodeDialog() {
        // The mobile number needs at least four characters, otherwise substring throws and
        // construction fails.
        String last4number = mobileNum.substring(mobileNum.length() - 4, mobileNum.length());
        String the2subtitle = "您的交易需要二次验证\n已向手机尾号为"+ last4number +"发送一条验证短信";
        smsDialog = SmsCodeDialog.create(context, the2subtitle, "确定", null, false, false);
        smsDialog.setSmsOnClickListener(new SmsCodeDialog.SmsOnClickListener() {
            @Override
            public void sendSmsCode(String phoneNo) {
                // The send button passes an empty code, so the request carries none and only the
                // phone and order number.
                sendRiskCode(1,"");
            }

            @Override
            public void onClick(String smsCode) {
                sendRiskCode(2,smsCode);
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * 发送验证码请求
     * @param type 1：发送验证码，其他：校验验证码
     * @param smsCode 验证码
     */
    private void sendRiskCode(int type, String smsCode) {
        SendRiskSmsReq req;
        // Type 1 names the send-SMS endpoint and every other type names code verification; the
        // name is given to the request object, while doRequest always posts to the same URL.
        if(type == 1) {
            req = new SendRiskSmsReq(deviceId, PayConstact.URL_NAME.SEND_RISK_SMS);
        }else {
            req = new SendRiskSmsReq(deviceId, PayConstact.URL_NAME.VERIFY_RISK_CHECK_PAY_SMS);
        }
        if(!TextUtils.isEmpty(smsCode)){
            req.setSmsCode(smsCode);
        }
        req.setPhone(mobileNum);
        req.setOrderNo(orderNo);

        doRequest(gson.toJson(req), new CustomerObserver<UserLiveNessRsp>(context) {
            @Override
            public void onSuccess(UserLiveNessRsp response) {
                super.onSuccess(response);
                // A successful send starts the send button's countdown, but only if the dialog is
                // still showing.
                if (type == 1) {
                    if (smsDialog != null && smsDialog.isShowing()) {
                        smsDialog.getPay_sms_send().startCountDown();
                    }
                } else {
                    // Status "01" counts as verified, so the dialog closes and the callback fires;
                    // any other status leaves the dialog open and shows the response description.
                    if (response.getTransStatus().equals("01")){
                        if(smsDialog!=null && smsDialog.isShowing()){
                            smsDialog.cancel();
                        }
                        if(riskCheckCallBack != null) {
                            riskCheckCallBack.smsCheckSuccess();
                        }
                    } else {
                        showToast(response.getRespDesc());
                    }
                }
            }
        });
    }


    public int getRiskType() {
        return riskType;
    }


    /**
     * 风控
     * riskType 1：短信验证
     *          2：人脸
     * @param riskType
     * @param riskCheckCallBack
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void riskCheck(int riskType, RiskCheckCallBack riskCheckCallBack){
        // The type is stored so cancleCountDown knows whether an SMS countdown can be running.
        this.riskCheckCallBack = riskCheckCallBack;
        this.riskType = riskType;
        if(riskType == 1){
            // The isShowing check stops a repeated riskCheck call from showing the same dialog
            // again.
            if(smsDialog != null && !smsDialog.isShowing()){
                smsDialog.show();
            }
        } else {
            faceAuthUtils.checkNeedFaceAuth();
        }
    }

    public void setFaceAuthUtils(FaceAuthUtils faceAuthUtils) {
        this.faceAuthUtils = faceAuthUtils;
        faceAuthUtils.setOrderNo(orderNo);
        // The order number and check type 2 are pushed to the face helper before any check runs;
        // BankListDialog sets type 1 instead.
        faceAuthUtils.setCheckType(2);
    }

    public void cancleCountDown(){
        if(getRiskType() == 1){
            if(smsDialog != null) {
                smsDialog.getPay_sms_send().cancleCountDown();
            }
        }
    }

    public void doRequest(String body, Observer observer) {
        Map<String, String> headerMaps = new HashMap<>();
        // The token header is sent only when the SDK config holds a non-empty token.
        if (!TextUtils.isEmpty(PaySdkConfig.getInstance().token)) {
            headerMaps.put("token", PaySdkConfig.getInstance().token);
        }
        RxHttpManager.getInstance().doEncryptRequest(PayConstact.URL.REQUEST_URL, body, headerMaps, observer);
    }

    public interface RiskCheckCallBack{
        public void smsCheckSuccess();
    }
}
