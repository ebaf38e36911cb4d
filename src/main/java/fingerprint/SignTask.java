/*
 * Interceptor that fetches the signing configuration for a session. It builds a JSON payload with
 * package name, app id, timestamp, CCID uuid, carrier, the error tracker's status code and
 * platform. The payload is encrypted with a key and IV cut from the config's getUrl value,
 * Base64-encoded under "data" and posted. A code-200 reply is decrypted with a key and IV cut from
 * the uuid. The reply sets the SDK mode and the session's retry count, and in mode 1 it is parsed
 * into the SignResponse that SaidTokenTask reads. Any result code marks the session completed.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class SignTask extends AbstractInterceptor {
    private String postSign(SessionInfo session, String signJson) {
        // The returned CollectError carries the response body in getMessage and any failure in
        // getCause. A cause sets SIGN_FAIL, but the body is still returned.
        CollectError error = new HttpClient().post(Constants.defaultTimeoutMillis,
                SdkConfig.getInstance().buildSignUrl(session.getConfig().getAppId()), signJson);
        if (error.getCause() != null) {
            session.setResultCode(ResultCode.SIGN_FAIL.appendMessage(error.getCause().getMessage()));
        }
        return error.getMessage();
    }

    @Override
    public Object process(Object input) {
        return doSign((SessionInfo) input);
    }

    public SessionInfo doSign(SessionInfo session) {
        // A session id already present skips signing entirely, including the timing marks.
        if (session.getSessionId() != null) {
            Logger2.info("sign is pre get");
            return session;
        }
        session.getTimings().markSignatureStart();
        String rawResponse;
        try {
            HttpUtil.init();

            JSONObject root = new JSONObject();
            JSONObject payload = new JSONObject();
            payload.put("pkgName", FeatureDict.getValueByName("packageName"));
            payload.put("appID", session.getConfig().getUrl());
            payload.put("timestamp", System.currentTimeMillis());
            String ccidUuid = CcidUtil.getCcid();
            payload.put("uuid", ccidUuid);
            payload.put("carrier", "0");
            // The status comes from the error tracker set by CcidStateTask. If it is absent, the
            // call throws and the catch turns it into SIGN_FAIL.
            payload.put("type", session.getErrorTracker().getCode());
            payload.put(Constants.systemPlatformKey, "android");

            // the first 32 characters of the app id serve as key and IV
            String aesKey = session.getConfig().getUrl().substring(0, 16);
            // A url shorter than 32 characters throws here and ends as SIGN_FAIL. getBytes uses
            // the platform default charset.
            String aesIv = session.getConfig().getUrl().substring(16, 32);
            byte[] encrypted = CryptoUtil.encrypt(aesKey.getBytes(), aesIv.getBytes(), payload.toString().getBytes());
            root.put("data", new String(Base64.encode(encrypted)));

            rawResponse = postSign(session, root.toString());
            if (TextUtils.isEmpty(rawResponse)) {
                // An empty body replaces any code postSign set with a plain SIGN_FAIL.
                session.setResultCode(ResultCode.SIGN_FAIL);
            } else {
                JSONObject envelope = new JSONObject(rawResponse);
                if (envelope.getInt("code") != 200) {
                    session.setResultCode(ResultCode.SIGN_FAIL.appendMessage(rawResponse));
                } else {
                    // The key is characters 0–15 and the IV is characters 16–31 of the same uuid
                    // sent in this request's payload.
                    byte[] decryptKey = CryptoUtil.decrypt(ccidUuid.substring(0, 16).getBytes(),
                            ccidUuid.substring(16, 32).getBytes(), Base64.decode(envelope.getString("data")));
                    JSONObject payload2 = new JSONObject(new String(decryptKey));
                    // The returned ccidEnable is stored in SdkConfig, and only mode 1 goes on to
                    // token fetching.
                    SdkConfig.getInstance().setMode(payload2.getInt("ccidEnable"));
                    // errUpload becomes the retry count; a value of 1 makes SaidTokenTask skip
                    // setting completion.
                    session.setRetryCount(payload2.getInt("errUpload"));
                    if (SdkConfig.getInstance().getMode() != 1) {
                        session.setResultCode(ResultCode.CCID_NOT_UPDATE);
                    } else {
                        session.getConfig2().parseSignData(payload2);
                    }
                }
            }
        } catch (Throwable tb) {
            // Catching Throwable also covers JSON errors, missing keys and decryption failures.
            session.setResultCode(ResultCode.SIGN_FAIL.appendMessage(tb.getMessage()));
        }
        if (session.getResult() != null) {
            Logger2.error("get sign fail:" + session.getResult().getCode() + "," + session.getResult().getMessage());
        }
        // The session is completed on SIGN_FAIL and on CCID_NOT_UPDATE. Only a successful mode-1
        // reply lets the pipeline continue to SaidTokenTask.
        session.setCompleted(session.getResult() != null);
        session.getTimings().markSignatureEnd();
        return session;
    }
}
