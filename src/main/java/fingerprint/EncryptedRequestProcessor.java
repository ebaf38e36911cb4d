/*
 * Encrypts a task's custom parameters with a freshly generated key and IV, wraps that key material
 * with the configured elliptic-curve public key, and posts the three resulting fields to the
 * configured URL. The server's reply is parsed into a DfpRecord, stored through FingerprintStore
 * and mapped to a ResultCode that is set on the task.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class EncryptedRequestProcessor extends AbstractStep {

    /**
     * One static object shared by every call and thread, so entries left by an earlier call remain
     * until they are overwritten or removed.
     */
    public static final JSONObject sdkRequestCache = new JSONObject();

    @Override
    public Object process(Object data) {
        return encryptRequest((CollectTask) data);
    }

    public CollectTask encryptRequest(CollectTask task) {
        task.getStats().markGenerateStart();
        // Builds the JSON payload from a copy of the task's custom parameters.
        JSONObject payload = new JSONObject(task.getCustomParams());
        try {
            String ccid = CcidUtil.createKey();
            String key = CcidUtil.createIv();
            byte[] encrypted = CryptoUtil.encrypt(ccid.getBytes(), key.getBytes(), payload.toString().getBytes());
            sdkRequestCache.put(Constants.inputItemKey, new String(Base64.encode(encrypted)));
            sdkRequestCache.put(Constants.bseKey, 3);
            String publicKey = SdkConfig.getInstance().getPublicKey();
            // Drops the first two hex characters of the key and splits the rest at 64 characters
            // into the two parts passed to publicKeyFromHex; a key shorter than 66 characters
            // throws and lands in the catch.
            byte[] signed = Curves.encrypt(EcKeyUtil.publicKeyFromHex(publicKey.substring(2, 66), publicKey.substring(66), Curves.curve, Curves.domainParams),
                    CcidUtil.encodeKey(ccid + key).getBytes());
            sdkRequestCache.put(Constants.bskKey, new String(Base64.encode(signed)));
        } catch (Throwable e) {
            e.printStackTrace();
            // Removing bsk keeps the entry count below three, so the length check below cannot
            // post a body left over from an earlier call.
            sdkRequestCache.remove(Constants.bskKey);
            task.setResult(ResultCode.ENCRYPT_REQUEST_BODY_ERROR.appendMessage(e.getMessage()));
        }
        // Posts only when all three entries (inputItem, bse, bsk) are present; on failure the task
        // keeps the encryption error set above.
        if (sdkRequestCache.length() == 3) {
            task.setResult(buildResponse(task.getTimeout(), sdkRequestCache.toString()));
        }
        task.getStats().markGenerateEnd();
        return task;
    }

    /**
     * mode is forwarded to HttpClient.post as its first argument; the caller passes the task's
     * timeout.
     */
    public final ResultCode buildResponse(int mode, String body) {
        CollectError error = new HttpClient().post(mode, SdkConfig.getInstance().buildPostUrl(), body);
        ResultCode result;
        // An empty message means no response body was received, so the failure is classified from
        // the cause: a message containing "connect" counts as a timeout, and any other or missing
        // message counts as a request error.
        if (TextUtils.isEmpty(error.getMessage())) {
            Throwable cause = error.getCause();
            if (cause == null || cause.getMessage() == null) {
                result = ResultCode.REQUEST_ERROR;
            } else if (cause.getMessage().contains("connect")) {
                result = ResultCode.TIMEOUT_ERROR.appendMessage(cause.getMessage());
            } else {
                result = ResultCode.REQUEST_ERROR.appendMessage(cause.getMessage());
            }
        } else {
            try {
                // A body that is not valid JSON or cannot be read as a record ends in
                // RESPONSE_ERROR through the catch below.
                DfpRecord record = DfpRecord.fromJson(new JSONObject(error.getMessage()));
                if (ValidationUtils.isEmptyResult(record)) {
                    result = ResultCode.RESPONSE_ERROR;
                } else {
                    FingerprintStore.getInstance().saveFingerprint(record);
                    result = ResultCode.SUCCESS.appendMessage(record.getDfp());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = ResultCode.RESPONSE_ERROR.appendMessage(ex.getMessage() + ex.getCause());
            }
        }
        return result;
    }
}
