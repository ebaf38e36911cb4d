/*
 * Interceptor that decides whether a session needs a fresh CCID. An empty app id or url fails the
 * session with MER_ID_NULL. Otherwise a CcidStatus is chosen from the logging flag and, when
 * enabled, from the cached CCID's age and the cached fingerprint. No status means CCID_NOT_UPDATE.
 * Any status is stored as the session's error tracker, which SignTask later sends as "type". The
 * session is marked completed whenever a result code was set.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CcidStatus;
import cn.com.dorrario.ResultCode;

public class CcidStateTask extends AbstractInterceptor {
    @Override
    public Object process(Object input) {
        return checkCcidState((SessionInfo) input);
    }

    public SessionInfo checkCcidState(SessionInfo session) {
        try {
            if (TextUtils.isEmpty(session.getConfig().getAppId()) || TextUtils.isEmpty(session.getConfig().getUrl())) {
                session.setResultCode(ResultCode.MER_ID_NULL);
            } else {
                CcidStatus errorCode = null;
                if (session.getConfig().isLogging()) {
                    errorCode = CcidStatus.DEVICE_VERIFICATION;
                }

                if (session.getConfig().isEnabled()) {
                    Constants.cachedCcid = FingerprintStore.getInstance().getCcid();
                    String token = FingerprintStore.getInstance().getCachedFingerprint();
                    boolean expired = true;
                    if (!TextUtils.isEmpty(Constants.cachedCcid)) {
                        // The cached CCID is read as value#time, and the part after the first '#'
                        // is checked against the configured expiry. A value without '#' throws,
                        // the catch below swallows it, and setCompleted is then skipped.
                        expired = ValidationUtils.isTimeStringExpired(Constants.cachedCcid.split("#")[1], SdkConfig.getInstance().getCacheExpiry());
                    }

                    // Not expired with no token gives CCID_NO_EXPIRE. Expired with a token gives
                    // CCID_EXPIRE, and expired with no token gives CODE_CCID_EXPIRE. Not expired
                    // with a token keeps the logging status, which may be null.
                    if (!expired && TextUtils.isEmpty(token)) {
                        errorCode = CcidStatus.CCID_NO_EXPIRE;
                    } else if (expired && !TextUtils.isEmpty(token)) {
                        errorCode = CcidStatus.CCID_EXPIRE;
                    } else if (expired && TextUtils.isEmpty(token)) {
                        errorCode = CcidStatus.CODE_CCID_EXPIRE;
                    }
                }

                if (errorCode == null) {
                    session.setResultCode(ResultCode.CCID_NOT_UPDATE);
                } else {
                    session.setErrorTracker(errorCode);
                }
            }

            // Completion means a result code exists; a session that only got an error tracker
            // continues down the pipeline.
            session.setCompleted(session.getResult() != null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return session;
    }
}
