/*
 * Runs the pay SDK's face-verification flow. The constructor resolves a device id and starts a
 * user-info query whose response is cached. checkNeedFaceAuth then uses that cache to ask for
 * camera permission, open the real-name screen, or show a hint dialog. Tapping the dialog requests
 * a liveness H5 link and opens it in PayProtocolActivity; queryUserLiveNessResult later sends the
 * cached user details and voice session and routes the outcome to a screen, callback or toast.
 * checkType picks the real-name endpoints (1) or the risk-control ones, which also carry orderNo.
 * Every call goes through doRequest, so all results arrive asynchronously.
 */
package com.bratenix.paysdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.utils.GenerateDeviceUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.act.PayCertNameActivity;
import com.bratenix.paysdk.act.PayLivenessResultAct;
import com.bratenix.paysdk.act.PayProtocolActivity;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.request.SDKInitRequest;
import com.bratenix.paysdk.request.UserLiveNessReq;
import com.bratenix.paysdk.response.UserLiveNessRsp;
import com.bratenix.paysdk.response.UserManagerPayStatusRsp;
import com.bratenix.paysdk.view.FaceHintDialog;

import io.reactivex.rxjava3.core.Observer;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FaceAuthUtils {

    /**
     * Context for the dialog, the permission request, the liveness observers and every screen this
     * class starts.
     */
    private Activity activity;
    private Gson gson = new Gson();
    private String deviceId;
    private FaceHintDialog faceHintDialog;
    /**
     * Cached user-info response. It stays null until the asynchronous query succeeds and is left
     * as is on error.
     */
    private UserManagerPayStatusRsp userManagerPayStatusRsp;
    /**
     * Cached link response, kept only for its voice session.
     */
    private UserLiveNessRsp liveNessUrlRsp;
    private int checkType = 1; //1 实人认证，其他 风控人脸检测
    private String orderNo; //风控人脸检测orderNo

    public FaceAuthUtils(Activity activity, String orderNo) {
        this.orderNo = orderNo;
        this.activity = activity;
        // Uses the configured device id when it is non-empty; otherwise generates one from the
        // activity.
        this.deviceId = TextUtils.isEmpty(PaySdkConfig.getInstance().deviceId) ? GenerateDeviceUtils.getDeviceId(this.activity) : PaySdkConfig.getInstance().deviceId;
        initFaceHintDialog();
        // Starts the user-info fetch with no callback, only to fill the cache used by later checks
        // and requests.
        getPayStatusInfo(false, null);
    }

    private void initFaceHintDialog() {
        faceHintDialog = FaceHintDialog.create(activity, "", "去人脸识别", "关闭", false, false);
        faceHintDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                //前置人脸识别
                getUserLiveNessUrl();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 返回true需要人脸识别 false不需要
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkNeedFaceAuth() {
        // Permission comes first. Without camera access it asks for it with request code 1231,
        // which arrives in the activity's permission result, and it returns true so the caller
        // stops.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1231);
            return true;
        }
        // A null cache (query pending or failed) gives false. authLevel below 2, e.g. 1, opens the
        // real-name screen and gives true. authLevel 2 or more with faceAuth 0 shows the dialog
        // and gives true; any other faceAuth falls through to false.
        if (userManagerPayStatusRsp != null) {
            if (userManagerPayStatusRsp.getAuthLevel() >= 2) {
                if (userManagerPayStatusRsp.getFaceAuth() == 0) {
                    // Skips show() while the dialog is already up.
                    if (faceHintDialog != null && !faceHintDialog.isShowing()) {
                        faceHintDialog.show();
                    }
                    return true;
                }
            } else {
                Intent intent = new Intent(activity, PayCertNameActivity.class);
                activity.startActivity(intent);
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * 发请求
     *
     * @param request
     */
    public void doRequest(String request, Observer observer) {
        // The token header is added only when a non-empty token is configured; otherwise no
        // headers are sent.
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(PaySdkConfig.getInstance().token)) {
            headers.put("token", PaySdkConfig.getInstance().token);
        }
        RxHttpManager.getInstance().doEncryptRequest(PayConstact.URL.REQUEST_URL, request, headers, observer);
    }

    /**
     * @param isContinue     是否继续后续操作：true 回调用户信息
     * @param userInfoCallBack
     */
    public void getPayStatusInfo(boolean isContinue, UserInfoCallBack userInfoCallBack) {
        // Adds userId, and sessionId when it is non-empty, from the init bean only if that bean
        // exists.
        SDKInitRequest queryUserInfoReq = new SDKInitRequest(deviceId, PayConstact.URL_NAME.QUERY_USER_INFO);
        if (PaySdkConfig.getInstance().payInitBean != null) {
            queryUserInfoReq.setUserId(PaySdkConfig.getInstance().payInitBean.getUserId());
            if (!TextUtils.isEmpty(PaySdkConfig.getInstance().payInitBean.getSessionId())) {
                queryUserInfoReq.setSessionId(PaySdkConfig.getInstance().payInitBean.getSessionId());
            }
        }

        String request = gson.toJson(queryUserInfoReq);
        doRequest(request, new CustomerObserver<UserManagerPayStatusRsp>() {
            @Override
            public void onSuccess(UserManagerPayStatusRsp response) {
                super.onSuccess(response);
                userManagerPayStatusRsp = response;
                // The cache is refreshed on every success, but the callback runs only when
                // isContinue is true and a callback was passed.
                if (isContinue && userInfoCallBack != null) {
                    userInfoCallBack.userInfo(response);
                }
            }

            @Override
            public void onError(String respCode, String respDesc) {
                // A waiting caller gets null on failure and must handle it.
                if (isContinue && userInfoCallBack != null) {
                    userInfoCallBack.userInfo(null);
                }
            }
        });
    }

    /**
     * 获取实人认证H5url
     */
    public void getUserLiveNessUrl() {
        UserLiveNessReq request;
        // Any checkType other than 1 uses the risk endpoint and adds orderNo.
        if (checkType == 1) {
            request = new UserLiveNessReq(this.deviceId, PayConstact.URL_NAME.USER_LIVE_NESS_URL);
        } else {
            request = new UserLiveNessReq(this.deviceId, PayConstact.URL_NAME.USER_RISK_LIVE_NESS_URL);
            request.setOrderNo(orderNo);
        }
        // Name and ID number are sent only if the user-info query has already succeeded.
        if (userManagerPayStatusRsp != null) {
            request.setName(userManagerPayStatusRsp.getAuthName());
            request.setIdCardNo(userManagerPayStatusRsp.getIdNo());
        }
        request.setRedirectUrl(PayConstact.URL.FACE_AUTH_RESULT_URL);

        String json = gson.toJson(request);

        // On success the response is cached for its voiceSession and the returned link opens in
        // PayProtocolActivity.
        doRequest(json, new CustomerObserver<UserLiveNessRsp>(activity) {
            @Override
            public void onSuccess(UserLiveNessRsp response) {
                super.onSuccess(response);
                liveNessUrlRsp = response;
                Intent intent = new Intent(activity, PayProtocolActivity.class);
                intent.putExtra("url", response.getUrl());
                intent.putExtra("title", "人脸验证");
                activity.startActivity(intent);
            }
        });
    }

    //查询实人认证的结果
    public void queryUserLiveNessResult(final FaceAuthCallBack faceAuthCallBack) {
        // Uses the same endpoint choice as getUserLiveNessUrl, so checkType and orderNo should
        // match the values used when the link was requested.
        UserLiveNessReq request;
        if (checkType == 1) {
            request = new UserLiveNessReq(this.deviceId, PayConstact.URL_NAME.USER_LIVE_NESS_RESULT);
        } else {
            request = new UserLiveNessReq(this.deviceId, PayConstact.URL_NAME.USER_RISK_LIVE_NESS_RESULT);
            request.setOrderNo(orderNo);
        }
        if (userManagerPayStatusRsp != null) {
            request.setPersonCustomId(userManagerPayStatusRsp.getPersonCustomId());
            request.setName(userManagerPayStatusRsp.getAuthName());
            request.setIdCardNo(userManagerPayStatusRsp.getIdNo());
        }
        // voiceSession is sent only if an earlier link request on this instance succeeded.
        if (liveNessUrlRsp != null) {
            request.setVoiceSession(liveNessUrlRsp.getVoiceSession());
        }
        String json = gson.toJson(request);
        doRequest(json, new CustomerObserver<UserLiveNessRsp>(activity) {
            @Override
            public void onSuccess(UserLiveNessRsp response) {
                super.onSuccess(response);

                // A response with this description is dropped: no screen, no callback.
                if (!TextUtils.isEmpty(response.getRespDesc()) && response.getRespDesc().equals("会话获取失败")) {
                    return;
                }

                // Real-name mode always opens the result screen with the response and checkType,
                // then calls faceAuthResult. Risk mode calls payFaceAuthResult only when
                // transStatus is "01" and otherwise shows respDesc.
                if (checkType == 1) {
                    Intent intent = new Intent(activity, PayLivenessResultAct.class);
                    intent.putExtra("userLiveNessUrlRsp", response);
                    intent.putExtra("checkType", checkType);
                    activity.startActivity(intent);
                    if (faceAuthCallBack != null) {
                        faceAuthCallBack.faceAuthResult(response);
                    }

                } else {
                    if (response.getTransStatus().equals("01")) {
                        if (faceAuthCallBack != null) {
                            faceAuthCallBack.payFaceAuthResult(response);
                        }
                    } else {
                        showToast(response.getRespDesc());
                    }
                }
            }
        });
    }

    /**
     * Takes effect on the next link or result request, not on the user-info query.
     */
    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * faceAuthResult serves real-name mode; payFaceAuthResult serves successful risk-mode checks.
     */
    public interface FaceAuthCallBack {
        void faceAuthResult(UserLiveNessRsp response);

        void payFaceAuthResult(UserLiveNessRsp response);
    }

    /**
     * Gets the user-info response, or null when the query failed.
     */
    public interface UserInfoCallBack {
        void userInfo(UserManagerPayStatusRsp response);
    }
}
