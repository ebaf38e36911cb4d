/*
 * Holds the per-session state of one fingerprint run, extending CollectTask2, whose result code it
 * reads: mode, retry count, session id and time, result type, error tracker, response config and a
 * finished flag. Its inner TimingLog records start and end times for the generate, exchange,
 * signature and token stages. TimingLog turns them, together with the outer session's result code,
 * tracker and mode, into error or success report JSON. Both report methods expect errorTracker to
 * be set first; a null tracker throws NullPointerException, which is outside the JSONException
 * catch.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CcidStatus;
import cn.com.dorrario.DfpType;
import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo extends fingerprint.CollectTask2 {
    public String description;
    public CcidStatus errorTracker;
    /**
     * Read by isFinished, for example by CachedResultProcessor when it decides whether to apply a
     * cached fingerprint.
     */
    public boolean finished = false;
    public final TimingLog timings = new TimingLog();
    public DfpType result;
    /**
     * Starts as an empty response, so getConfig2 is non-null until setConfig2 replaces it.
     */
    public SignResponse config2 = new SignResponse();
    public int retryCount;
    public int mode;
    public long sessionTime;
    public String sessionId;

    /**
     * Static accessors used by the inner TimingLog to read the enclosing session's tracker and
     * mode.
     */
    public static CcidStatus errorTrackerOf(SessionInfo sessionInfo) {
        return sessionInfo.errorTracker;
    }

    public static int modeOf(SessionInfo sessionInfo) {
        return sessionInfo.mode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMode() {
        return mode;
    }

    public DfpType getType() {
        return result;
    }

    public CcidStatus getErrorTracker() {
        return errorTracker;
    }

    public TimingLog getTimings() {
        return timings;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setType(DfpType result) {
        this.result = result;
    }

    public void setErrorTracker(CcidStatus errorTracker) {
        this.errorTracker = errorTracker;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setConfig2(SignResponse config2) {
        this.config2 = config2;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public SignResponse getConfig2() {
        return config2;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Non-static inner class, so each log belongs to one session and reads it through
     * SessionInfo.this. Each mark method stores the current wall-clock time. A stage never marked
     * keeps 0.
     */
    public class TimingLog {

        public long generateStart;  //指纹采集开始

        public long generateEnd;  //  指纹采集结束

        public long exchangeStart;  //指纹交换开始

        public long exchangeEnd;  //指纹交换结束

        public long signatureStart;  //指纹签名开始

        public long signatureEnd;  //指纹签名结束

        public long tokenStart;//gettoken开始

        public long tokenEnd;//gettoken结束

        public void markGenerateStart() {

            generateStart = System.currentTimeMillis();
        }

        public void markGenerateEnd() {

            generateEnd = System.currentTimeMillis();
        }

        public void markExchangeStart() {

            exchangeStart = System.currentTimeMillis();
        }

        public void markExchangeEnd() {

            exchangeEnd = System.currentTimeMillis();
        }

        public void markSignatureStart() {

            signatureStart = System.currentTimeMillis();
        }

        public void markSignatureEnd() {

            signatureEnd = System.currentTimeMillis();
        }

        public void markTokenStart() {

            tokenStart = System.currentTimeMillis();
        }

        public void markTokenEnd() {

            tokenEnd = System.currentTimeMillis();
        }

        /**
         * Report for a failed session. It uses "appID", the package name and CcidUtil's uuid. A
         * JSONException is printed and the fields added so far are still returned.
         */
        public String toErrorJson() {

            JSONObject json = new JSONObject();

            try {

                json.put("createTime", System.currentTimeMillis());
                json.put("platform", "AND");
                json.put("pkgName", FeatureDict.getValueByName("packageName"));
                json.put("custID", SdkConfig.getInstance().getCustId());
                json.put("appID", SdkConfig.getInstance().getCcid());
                json.put("sdkVersion", "8.2.3");
                // The raw result code is reported here. The success report instead maps SUCCESS to
                // 0.
                json.put("errorCode", SessionInfo.this.getResultCode().getCode());
                json.put("type", errorTrackerOf(SessionInfo.this).getCode());
                json.put("mode", modeOf(SessionInfo.this));
                json.put("uuid", CcidUtil.getUuid());
                json.put("networkType", FeatureDict.getValueByName("networkType"));

                // The token difference is taken without checking that both marks ran.
                json.put("signatureTime", signatureStart == 0 || signatureEnd == 0
                        ? 0 : signatureEnd - signatureStart);
                json.put("tokenTime", tokenEnd - tokenStart);
                json.put("errorMsg", SessionInfo.this.getResultCode().getMessage());

            } catch (JSONException e) {

                e.printStackTrace();
            }

            return json.toString();
        }

        /**
         * Report for a completed session. Unlike the error report, it uses "ccAppID" and
         * SdkConfig's uuid, adds carrier, VPN and proxy features, and includes generate and
         * exchange durations.
         */
        public String toSuccessJson() {

            JSONObject json = new JSONObject();

            try {

                json.put("createTime", System.currentTimeMillis());

                json.put("platform", "AND");

                json.put("custID", SdkConfig.getInstance().getCustId());

                json.put("sdkVersion", "8.2.3");

                json.put("ccAppID", SdkConfig.getInstance().getCcid());

                // SUCCESS is reported as 0; any other code is reported as its own number.
                json.put("errorCode", SessionInfo.this.getResultCode() == ResultCode.SUCCESS ? 0 : SessionInfo.this.getResultCode().getCode());

                json.put("type", errorTrackerOf(SessionInfo.this).getCode());

                json.put("mode", modeOf(SessionInfo.this));

                json.put("dfpUUID", SdkConfig.getInstance().getUuid());

                json.put("networkType", FeatureDict.getValueByName("networkType"));

                json.put("carrier", FeatureDict.getValueByName("carrier"));

                json.put("isVPN", FeatureDict.getValueByName("isVPN"));

                json.put("isProxy", FeatureDict.getValueByName("isProxy"));

                // Generate and exchange times are raw differences with no zero guard. For example,
                // a start of 1000 with no end mark gives -1000.
                json.put("generateTime", generateEnd - generateStart);

                long signatureTime = signatureStart == 0 || signatureEnd == 0
                        ? 0 : signatureEnd - signatureStart;

                json.put("signatureTime", signatureTime);

                // Token time falls back to 0 when either mark is missing, matching signatureTime.
                long tokenTime = tokenStart == 0 || tokenEnd == 0
                        ? 0 : tokenEnd - tokenStart;

                json.put("tokenTime", tokenTime);

                json.put("exchangeTime", exchangeEnd - exchangeStart);

                // errorMsg is added only for a non-SUCCESS code with a non-empty message, so
                // successful reports leave it out.
                if (!TextUtils.isEmpty(SessionInfo.this.getResultCode().getMessage()) && SessionInfo.this.getResultCode() != ResultCode.SUCCESS) {

                    json.put("errorMsg", SessionInfo.this.getResultCode().getMessage());
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }

            return json.toString();
        }
    }
}
