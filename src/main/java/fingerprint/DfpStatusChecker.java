/*
 * Interceptor step that decides, before collection, whether a session needs a fresh fingerprint,
 * and records that decision on the SessionInfo it receives and returns. A session without an app
 * id or URL ends at once with MER_ID_NULL. Otherwise the outcome depends on the session type, the
 * config flags, the age of the cached CCID and whether a valid cached fingerprint exists.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CcidStatus;
import cn.com.dorrario.DfpType;
import cn.com.dorrario.ResultCode;

public class DfpStatusChecker extends AbstractInterceptor {
    /**
     * 设备指纹采集前置无侵入检查
     * @param info
     * @return
     */
    @Override
    public Object process(Object info) {
        return checkDfpStatus((SessionInfo) info);
    }

    public SessionInfo checkDfpStatus(SessionInfo sessionInfo) {

        // 设备指纹采集直接检查会话是否均合法
        if (TextUtils.isEmpty(sessionInfo.getConfig().getAppId()) || TextUtils.isEmpty(sessionInfo.getConfig().getUrl())) {
            sessionInfo.setResultCode(ResultCode.MER_ID_NULL);
            sessionInfo.setCompleted(sessionInfo.getResultCode() != null);
            return sessionInfo;
        }
        // Reached only for sessions that have both an app id and a URL. Stamps the collection time
        // and sets the last sign time back to zero in the shared Constants.
        Constants.lastCollectTime = System.currentTimeMillis();
        Constants.lastSignTime = 0;

        CcidStatus code = null;

        if (sessionInfo.getType() == DfpType.DFP_PRO && sessionInfo.getConfig().isEnabled()) {
            // 获取本地缓存的DFP与CCID
            Constants.cachedCcid = FingerprintStore.getInstance().getCcid();
            String dfpString = FingerprintStore.getInstance().getCachedFingerprint();

            // 根据CCID缓存是否过期及本地DFP是否可用确定CCID状态
            boolean expired = true;
            if (!TextUtils.isEmpty(Constants.cachedCcid)) {
                // The cached CCID must contain '#' with its timestamp in the second field. An
                // empty CCID counts as expired.
                expired = ValidationUtils.isTimeStringExpired(Constants.cachedCcid.split("#")[1], SdkConfig.getInstance().getCacheExpiry());
            }

            // If the CCID is unexpired and a usable fingerprint is cached but the session is not
            // finished, none of these branches matches. code then stays null and the session
            // completes with CCID_NOT_UPDATE.
            if (!expired && (TextUtils.isEmpty(dfpString) || sessionInfo.isFinished())) {
                if (Constants.uploadRunning.get() && ValidationUtils.isTimeExpired(Constants.sharedInstance.getSessionTime(), SdkConfig.getInstance().getTimeout())) {
                    code = CcidStatus.CCID_NO_EXPIRE_DFP_COUNTED;
                } else {
                    code = CcidStatus.CCID_NO_EXPIRE;
                }
            } else if (expired && !TextUtils.isEmpty(dfpString)) {
                code = CcidStatus.CCID_EXPIRE;
            } else if (expired && TextUtils.isEmpty(dfpString)) {
                if (Constants.uploadRunning.get() && ValidationUtils.isTimeExpired(Constants.sharedInstance.getSessionTime(), SdkConfig.getInstance().getTimeout())) {
                    code = CcidStatus.CCID_EXPIRE;
                } else {
                    code = CcidStatus.CODE_CCID_EXPIRE;
                }
            }
        } else if (sessionInfo.getType() == DfpType.DEVICE_VERIFICATION && sessionInfo.getConfig().isLogging()) {
            code = CcidStatus.DEVICE_VERIFICATION;
        }

        // When a status was chosen it is stored as the error tracker. Completion then depends on
        // whether a result code had already been set before this step.
        if (code == null) {
            sessionInfo.setResultCode(ResultCode.CCID_NOT_UPDATE);
        } else {
            sessionInfo.setErrorTracker(code);
        }
        sessionInfo.setCompleted(sessionInfo.getResultCode() != null);
        return sessionInfo;
    }
}
