/*
 * Reports a freshly obtained CCID, together with the cached fingerprint id, to the update endpoint
 * in the background, as one interceptor step. startCcidUpdate schedules the work only for tracker
 * codes 1 or 2 with a non-empty CCID. The payload is encrypted with the two 16-character halves of
 * the config's url string, as in the exchange request. The session is marked completed at once,
 * without waiting for the upload, whose outcome is only logged.
 */
package fingerprint;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class CcidUpdateTask extends AbstractInterceptor {



    @Override
    public Object process(Object request) {
        return startCcidUpdate((SessionInfo) request);
    }

    /**
     * 异步上报ccid
     */
    public SessionInfo startCcidUpdate(SessionInfo request) {
        // The runnable reads request later on another thread, so the session's config and
        // description must still be valid when it runs.
        if ((request.getErrorTracker().getCode() == 1 || request.getErrorTracker().getCode() == 2)
                && !TextUtils.isEmpty(request.getDescription()))
            AsyncExecutor.runTask(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    // Instrumentation hooks bracket the task body, so its timing is recorded
                    // before and after the work.
                    NBSRunnableInstrumentation.preRunMethod(this);
                    try {
                        // Nothing is sent when no fingerprint id is cached. The key halves are
                        // derived first, so a config string shorter than 32 characters fails here
                        // and is only logged.
                        String cachedDfpUuid = FingerprintStore.getInstance().getCachedFingerprint();
                        byte[] appId1 = request.getConfig().getUrl().substring(0, 16).getBytes();
                        byte[] appId2 = request.getConfig().getUrl().substring(16, 32).getBytes();
                        if (!TextUtils.isEmpty(cachedDfpUuid)) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("CCID", request.getDescription());
                            jsonObject.put("outCode", cachedDfpUuid);
                            jsonObject.put("timestamp", System.currentTimeMillis());
                            byte[] data = CryptoUtil.encrypt(appId1, appId2, jsonObject.toString().getBytes());
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("data", new String(Base64.encode(data)));
                            postUpdate(jsonObject1.toString());
                        }
                    } catch (Throwable e) {
                        Logger2.warn("update data fail:" + e.getMessage());
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        // Set even when no upload was scheduled.
        request.setCompleted(true);
        return request;
    }


    public final void postUpdate(String data) {
        CollectError result = RequestManager.getInstance().request(Constants.defaultTimeoutMillis, SdkConfig.getInstance().buildUpdateUrl(), data);
        // Any non-empty body other than the literal "false" counts as success; otherwise the
        // transport cause is logged when there is one.
        if (!TextUtils.isEmpty(result.getMessage()) && !result.getMessage().equals("false")) {
            Logger2.info("update data success");
        } else if (result.getCause() != null) {
            Logger2.warn("update data fail: " + result.getCause().getMessage());
        }else {
            Logger2.warn("update data fail");
        }
    }

}
