/*
 * Fetches remote signing configuration for a session. It builds a JSON payload, encrypts it, posts
 * it, then decrypts the reply and applies its settings. Any failure is stored on the session as a
 * result code. A set result code marks the session completed, which ends the caller's step loop.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class ConfigFetchStep extends AbstractInterceptor {
    @Override
    public Object process(Object obj) {
        return fetchConfig((SessionInfo) obj);
    }

    public SessionInfo fetchConfig(SessionInfo sessionInfo) {
        try {
            HttpUtil.init();
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("pkgName", FeatureDict.getValueByName("packageName"));
            jSONObject2.put("appID", sessionInfo.getConfig().getUrl());
            jSONObject2.put("timestamp", System.currentTimeMillis());
            String uuid = CcidUtil.getUuid();
            jSONObject2.put("uuid", uuid);
            jSONObject2.put("carrier", 0);
            jSONObject2.put("type", sessionInfo.getErrorTracker().getCode());
            jSONObject2.put(Constants.systemPlatformKey, "android");
            // Key and IV are the first and second 16 characters of the config URL value. A value
            // shorter than 32 characters throws here and ends as SIGN_FAIL through the outer
            // catch.
            byte[] encrypt = CryptoUtil.encrypt(sessionInfo.getConfig().getUrl().substring(0, 16).getBytes(), sessionInfo.getConfig().getUrl().substring(16, 32).getBytes(), jSONObject2.toString().getBytes());
            jSONObject.put("data", new String(Base64.encode(encrypt)));
            String requestSignedData = requestSignedData(sessionInfo, jSONObject.toString());
            // An empty reply counts as a sign failure and replaces any code requestSignedData set.
            if (TextUtils.isEmpty(requestSignedData)) {
                sessionInfo.setResultCode(ResultCode.SIGN_FAIL);
            } else {
                JSONObject jSONObject3 = new JSONObject(requestSignedData);
                if (jSONObject3.getInt("code") != 200) {
                    sessionInfo.setResultCode(ResultCode.SIGN_FAIL.appendMessage(requestSignedData));
                } else {
                    // The reply is decrypted with keys taken from the uuid sent in this request:
                    // its first 16 characters and its next 16.
                    byte[] decrypt = CryptoUtil.decrypt(uuid.substring(0, 16).getBytes(), uuid.substring(16, 32).getBytes(), Base64.decode(jSONObject3.getString("data")));
                    JSONObject jSONObject4 = new JSONObject(new String(decrypt));
                    SdkConfig.getInstance().setMode(jSONObject4.getInt("ccidEnable"));
                    Logger2.info("ccid enable:" + SdkConfig.getInstance().getMode());
                    sessionInfo.setRetryCount(jSONObject4.getInt("errUpload"));
                    // Mode 1 loads the signing data into the session. Any other value sets
                    // CCID_NOT_UPDATE, which ends the pipeline.
                    if (SdkConfig.getInstance().getMode() == 1) {
                        sessionInfo.getConfig2().parseSignData(jSONObject4);
                    } else {
                        sessionInfo.setResultCode(ResultCode.CCID_NOT_UPDATE);
                    }
                }
            }
        } catch (Throwable th) {
            sessionInfo.setResultCode(ResultCode.SIGN_FAIL.appendMessage(th.getMessage()));
        }
        if (sessionInfo.getResultCode() != null) {
            Logger2.error("get sign fail:" + sessionInfo.getResultCode().getCode() + "," + sessionInfo.getResultCode().getMessage());
        }
        // The session stays open for later steps only when the result code is still null, which
        // here means mode 1 with no error.
        sessionInfo.setCompleted(sessionInfo.getResultCode() != null);
        return sessionInfo;
    }

    /**
     * Posts the body to the sign URL built from the app id, using the default timeout. A transport
     * error records its message as SIGN_FAIL, and the response text is returned in both cases.
     */
    private String requestSignedData(SessionInfo sessionInfo, String str) {
        CollectError post = new HttpClient().post(Constants.defaultTimeoutMillis, SdkConfig.getInstance().buildSignUrl(sessionInfo.getConfig().getAppId()), str);
        if (post.getCause() != null) {
            sessionInfo.setResultCode(ResultCode.SIGN_FAIL.appendMessage(post.getCause().getMessage()));
        }
        return post.getMessage();
    }
}
