package fingerprint;

import cn.com.dorrario.ResultCode;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

/**
 * Last step of the verification chain: sends the collected features, encrypted as for the
 * fingerprint request, and takes the verification code from the answer.
 */
public class DeviceChecker extends AbstractChecker {
    @Override
    public Object process(Object data) {
        return requestCode((RequestTask) data);
    }

    public RequestTask requestCode(RequestTask task) {
        try {
            String key = CcidUtil.createKey();
            String iv = CcidUtil.createIv();
            String publicKey = SdkConfig.getInstance().getPublicKey();
            JSONObject body = new JSONObject();
            body.put(Constants.inputItemKey, Base64.toBase64String(CryptoUtil.encrypt(key.getBytes(), iv.getBytes(), new JSONObject(task.getCustomParams()).toString().getBytes())));
            body.put(Constants.bseKey, 3);
            body.put(Constants.bskKey, Base64.toBase64String(Curves.encrypt(EcKeyUtil.publicKeyFromHex(publicKey.substring(2, 66), publicKey.substring(66), Curves.curve, Curves.domainParams),
                    CcidUtil.encodeKey(key + iv).getBytes())));
            CollectError answer = new HttpClient().post(task.getTimeout(), SdkConfig.getInstance().buildVerificationCodeUrl(), body.toString());
            JSONObject json = answer.getMessage() == null ? null : new JSONObject(answer.getMessage());
            if (json != null && json.optInt(Constants.statusCodeKey) == 200 && json.has(Constants.verificationCodeKey)) {
                task.setResult(ResultCode.SUCCESS.appendMessage(json.getString(Constants.verificationCodeKey)));
            } else {
                task.setResult(ResultCode.VERIFICATION_REQUEST_ERROR.appendMessage(answer.getMessage() != null ? answer.getMessage() : String.valueOf(answer.getCause())));
            }
        } catch (Exception e) {
            task.setResult(ResultCode.VERIFICATION_REQUEST_ERROR.appendMessage(e.getMessage()));
        }
        return task;
    }
}
