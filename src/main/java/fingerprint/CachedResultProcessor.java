/*
 * Pipeline step that takes a CollectTask and, when the task's state allows, records the
 * fingerprint held in FingerprintStore on it as a CACHE_SUCCESS result code.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;

public class CachedResultProcessor extends AbstractStep {
    @Override
    public Object process(Object obj) {
        return applyCachedResult((CollectTask) obj);
    }

    public CollectTask applyCachedResult(CollectTask sessionInfo) {
        // attach the stored fingerprint as a cache result when one exists
        if ((!sessionInfo.isRunning() && ValidationUtils.isPermissionValid()) || sessionInfo.isFinished()) {
            String cachedFingerprint = FingerprintStore.getInstance().getCachedFingerprint();
            // A null or empty cached value leaves the result code unchanged; the same task object
            // is returned in every case.
            if (!TextUtils.isEmpty(cachedFingerprint)) {
                sessionInfo.setResultCode(ResultCode.CACHE_SUCCESS.appendMessage(cachedFingerprint));
            }
        }
        return sessionInfo;
    }
}
