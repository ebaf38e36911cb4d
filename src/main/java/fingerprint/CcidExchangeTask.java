/*
 * Exchanges a session token for a CCID with the server, as one interceptor step that takes and
 * returns a SessionInfo. exchangeCcid builds a JSON payload and encrypts it with the first and
 * second 16-character halves of the config's url string. It Base64-wraps the result under "data"
 * and posts it through requestCcid. A successful reply is decrypted with a freshly generated uuid
 * and its expiration is saved; for tracker codes 1 to 3 the CCID is also cached in Constants,
 * FingerprintStore and the shared collected-data map. Every outcome is written to the session's
 * result, and the session is marked completed only when that result is a failure.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CarrierType;
import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.List;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class CcidExchangeTask extends AbstractInterceptor {

    /**
     * Casts the request to SessionInfo, so any other type throws ClassCastException here, outside
     * the catch in exchangeCcid.
     */
    @Override
    public Object process(Object request) {
        return exchangeCcid((SessionInfo) request);
    }

    /**
     * ccid请求
     */
    public final String requestCcid(SessionInfo request, String data) {
        // Posts to the CCID URL built from the app id, using the default timeout. A transport
        // failure records EXCHANGE_CCID_FAIL with the cause's message on the session, but the
        // response message is still returned, so callers must check it themselves.
        CollectError result = RequestManager.getInstance().request(Constants.defaultTimeoutMillis, SdkConfig.getInstance().buildCcidUrl(request.getConfig().getAppId()), data);
        if (result.getCause() != null) {
            request.setResult(ResultCode.EXCHANGE_CCID_FAIL.appendMessage(result.getCause().getMessage()));

        }
        return result.getMessage();
    }


    public SessionInfo exchangeCcid(SessionInfo request) {
        request.getTimings().markExchangeStart();
        try {
            // Retry branch: it runs only when an earlier step left a result and this is the first
            // retry. It reports the timing error JSON and ignores the reply, so the existing
            // result stays unchanged.
            if (request.getResult() != null && request.getRetryCount() == 1) {// ccid获取失败,再次获取
                String key = request.getTimings().toErrorJson();
                // getUrl() must hold at least 32 characters; a shorter value throws
                // StringIndexOutOfBoundsException, which the catch below turns into
                // EXCHANGE_CCID_FAIL.
                byte[] appId1 = request.getConfig().getUrl().substring(0, 16).getBytes();
                byte[] appId2 = request.getConfig().getUrl().substring(16, 32).getBytes();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", new String(Base64.encode(CryptoUtil.encrypt(appId1, appId2, key.getBytes()))));
                requestCcid(request, jsonObject.toString());
            } else if (request.getResult() == null && request.getSessionId() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pkgName", FeatureDict.getValueByName("packageName"));
                jsonObject.put("appID", request.getConfig().getUrl());
                jsonObject.put("timestamp", System.currentTimeMillis());
                // The uuid is sent in the payload and is reused later as the decryption key for
                // the reply, so it must be at least 32 characters long.
                String uuid = CcidUtil.getUuid();
                jsonObject.put("uuid", uuid);
                jsonObject.put("token", request.getSessionId());
                jsonObject.put("mode", request.getMode());
                jsonObject.put("type", request.getErrorTracker().getCode());
                // For this carrier, the trade number of the first matching sign item is added as
                // "trd". An empty or missing trade number leaves the key out.
                if (CarrierType.fromCode(request.getMode()) == CarrierType.XTY_CTCC) {
                    String tradeNo = "";
                    for (SignResponse.SignItem signItem : (List<SignResponse.SignItem>) request.getConfig2().getRequests()) {
                        if (signItem.getMode() == CarrierType.XTY_CTCC) {
                            tradeNo = signItem.getTradeNo();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(tradeNo)) {
                        jsonObject.put("trd", tradeNo);
                    }
                }

                byte[] appId1 = request.getConfig().getUrl().substring(0, 16).getBytes();
                byte[] appId2 = request.getConfig().getUrl().substring(16, 32).getBytes();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("data", new String(Base64.encode(CryptoUtil.encrypt(appId1, appId2, jsonObject.toString().getBytes()))));
                String s = requestCcid(request, jsonObject1.toString());
                // An empty body replaces any result that requestCcid set with the plain
                // EXCHANGE_CCID_FAIL code.
                if (TextUtils.isEmpty(s)) {
                    request.setResult(ResultCode.EXCHANGE_CCID_FAIL);
                } else {
                    JSONObject ccidObject = new JSONObject(s);
                    Logger2.info("CCID response:" + ccidObject);
                    // A missing "code" field throws JSONException and ends in the catch. Any code
                    // other than 200 keeps the raw body in the failure message.
                    if (ccidObject.getInt("code") != 200) {
                        request.setResult(ResultCode.EXCHANGE_CCID_FAIL.appendMessage(s));
                    } else {
                        byte[] data = CryptoUtil.decrypt(uuid.substring(0, 16).getBytes(), uuid.substring(16, 32).getBytes(),
                                Base64.decode(ccidObject.getString("data")));
                        JSONObject ccidData = new JSONObject(new String(data));
                        long ccidTimestamp = ccidData.getLong("expiration");
                        SdkConfig.getInstance().saveTimestamp(ccidTimestamp);
                        // Only tracker codes 1, 2 and 3 cache the CCID; other codes still end in
                        // SUCCESS without storing anything. The cached form is the CCID plus "#"
                        // and the current millis, e.g. "abc#12345".
                        if (request.getErrorTracker().getCode() == 1 || request.getErrorTracker().getCode() == 2 || request.getErrorTracker().getCode() == 3) {
                            request.setDescription(ccidData.getString("ccid"));
                            Constants.cachedCcid = ccidData.getString("ccid") + "#" + System.currentTimeMillis();
                            Constants.cachedString = ccidData.getString("ccid") + "#" + System.currentTimeMillis();
                            FingerprintStore.getInstance().saveCcid(Constants.cachedCcid);
                            updateCcidCache(request);
                        }
                        request.setResult(ResultCode.SUCCESS);
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means crypto, JSON and index errors all end as EXCHANGE_CCID_FAIL
            // carrying the exception message.
            request.setResult(ResultCode.EXCHANGE_CCID_FAIL.appendMessage(e.getMessage()));

        }
        request.getTimings().markExchangeEnd();
        // completed is true only for a non-null, non-SUCCESS result. A session that matched
        // neither branch with a null result is left not completed.
        request.setCompleted(request.getResult() != null && request.getResult() != ResultCode.SUCCESS);
        return request;
    }


    /**
     * 更新缓存
     */
    public void updateCcidCache(SessionInfo request) {
        // Writes to the shared collected-data map only in single mode, only while no "CCID" entry
        // exists there, and only when the session holds a non-empty CCID. Each of the three keys
        // is written only if the config lists that field, so an existing "CCID" entry blocks all
        // three.
        if (SdkConfig.getInstance().isSingleMode() && !FingerCollector2.collectedData.containsKey("CCID") && !TextUtils.isEmpty(request.getDescription())) {
            if (request.getConfig().containsField("CCID"))
                FingerCollector2.collectedData.put("CCID", request.getDescription());

            if (request.getConfig().containsField("ccidUpdateTime"))
                FingerCollector2.collectedData.put("ccidUpdateTime", String.valueOf(System.currentTimeMillis()));

            if (request.getConfig().containsField("ccAppID"))
                FingerCollector2.collectedData.put("ccAppID", request.getConfig().getUrl());
        }
    }

}
