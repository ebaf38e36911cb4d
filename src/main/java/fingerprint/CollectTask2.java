/*
 * Base type for a collection job that stores its settings, a ResultCode receiver, a timeout,
 * enabled and completed flags, and start and end timestamps; subclasses supply the actual work.
 * The config is created lazily on first access, so code should read it through getConfig.
 * getDuration only reports a span once both timestamps have been set. CollectConfig is a chainable
 * settings object whose field list says which device fields are wanted, and it falls back to a
 * built-in list when none is configured.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class CollectTask2 {

    /**
     * Stays null until getConfig or setConfig runs, so direct reads can see null where getConfig
     * would not.
     */
    public CollectConfig config;
    /**
     * One field sits behind three setters (setListener, setResultCode, setResult) and three
     * getters, so any of them replaces or returns the same receiver.
     */
    public ResultCode listener;
    /**
     * Despite its name, this holds the task timeout written by setTimeout and read by getTimeout.
     * It is separate from CollectConfig.timeout and stays null until set.
     */
    public Integer resultCode;
    public boolean enabled = false;
    public boolean completed;

    public long startTime;
    public long endTime;

    public CollectConfig getConfig() {
        // A default config is created on the first call, so later calls return and change that
        // same instance.
        if (config == null) {// 存储采集配置
            config = new CollectConfig();
        }
        return config;
    }

    // 设置请求监听对象
    public void setListener(ResultCode listener) {
        this.listener = listener;
    }

    public void setTimeout(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultCode(ResultCode code) {
        this.listener = code;
    }

    public void setResult(ResultCode code) {
        this.listener = code;
    }

    public ResultCode getResult() {
        return listener;
    }

    public void setConfig(CollectConfig config) {
        this.config = config;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Example: startTime 1000 and endTime 1450 give 450; while either value is still 0, the result
     * is 0 instead of a meaningless span.
     */
    public long getDuration() {
        if (startTime != 0 && endTime != 0) {
            return endTime - startTime;
        }
        return 0;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public ResultCode getListener() {
        return listener;
    }

    public Integer getTimeout() {
        return resultCode;
    }

    public ResultCode getResultCode() {
        return listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void recordStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Has the same effect as recordStartTime. endTime is left as it is, so getDuration uses
     * whatever end value is already stored.
     */
    public void restartTiming() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Most setters return this so calls can be chained, but setFieldNames and setLimit return
     * nothing and so end a chain.
     */
    public static class CollectConfig{

        /**
         * Defaults are limit -1, enabled true, logging false and timeout 1000; the other flags
         * start false, and url and appId start null.
         */
        public int limit = -1;
        public boolean enabled  = true;
        public boolean logging = false;
        public boolean async;
        public boolean autoRetry;
        public boolean secure;
        public boolean compressed;
        public int timeout = 1000;
        public String url;
        public String appId;
        /**
         * Starts empty, which getFieldNames treats the same as unset and answers with the built-in
         * list.
         */
        public JSONArray fieldNames = new JSONArray();

        public String getUrl() {
            return url;
        }

        public CollectConfig setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public CollectConfig setAsync(boolean async) {
            this.async = async;
            return this;
        }


        /**
         * Passing null or an empty array makes getFieldNames return the built-in list again.
         */
        public void setFieldNames (JSONArray fieldNames) {
            this.fieldNames = fieldNames;
        }

        /**
         * Membership is checked against getFieldNames, so with no fields configured the answer
         * comes from the built-in list. A null name throws NullPointerException, which is not
         * caught here, while a JSON error is printed and gives false.
         */
        public boolean containsField (String name) {
            try {
                JSONArray fieldNames = getFieldNames();
                for (int i = 0; i < fieldNames.length(); i++) {
                    if (name.equals(fieldNames.getString(i))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        public int getTimeout() {
            return timeout;
        }

        public CollectConfig setUrl(String url) {
            this.url = url;
            return this;
        }

        public CollectConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public CollectConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public CollectConfig setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        // 未配置字段时返回默认字段列表
        public JSONArray getFieldNames () {
            // The built-in list is parsed again on every call and never stored, so each caller
            // gets a fresh array and the field stays null or empty; if parsing fails, the null or
            // empty field itself is returned.
            if (fieldNames == null || fieldNames.length() == 0) {
                try {
                    return new JSONArray("[\"cookieCode\",\"androidID\",\"localCode\",\"wifiMacAddress\",\"startupTime\",\"drmID\",\"IMEI\",\"IMSI\",\"bluetooth\",\"model\",\"display\",\"fingerprint\",\"ccAppID\",\"ccidUpdateTime\",\"CCID\",\"deviceName\",\"dfpUUID\",\"cookieSource\",\"packageName\",\"appVersion\",\"permission\",\"firstInstallTime\",\"appUpdateTime\",\"deepSleepTime\",\"screenOffTime\",\"systemVersion\",\"userAgent\",\"brightness\",\"resolution\",\"language\",\"carrier\",\"timezone\",\"timezoneOffset\",\"gpsEnable\",\"appInstallPosition\",\"availableSD\",\"totalSD\",\"availableSystem\",\"totalSystem\",\"availableMemory\",\"totalMemory\",\"board\",\"bootLoader\",\"brand\",\"cpuABI\",\"hardware\",\"host\",\"systemID\",\"manufacturer\",\"product\",\"tags\",\"deviceType\",\"isHarmony\",\"batteryStatus\",\"batteryLevel\",\"batteryHealth\",\"batteryTemperature\",\"IMEIS\",\"cpuName\",\"hasSimCard\",\"currentWiFi\",\"networkType\",\"isRoaming\",\"networkOperator\",\"phoneType\",\"simCountry\",\"simCount\",\"networkCountry\",\"isVPN\",\"isProxy\",\"isXposed\",\"xposedTags\",\"isRooted\",\"rootTags\",\"isVM\",\"vmName\",\"vmTags\",\"isMulti\",\"multiTags\",\"isDebug\",\"debugTags\",\"enableAdb\",\"isLock\",\"isMockLocation\",\"isScreenShared\",\"isScreenRecording\",\"isScreenProjection\",\"isInCall\",\"cookieSource\",\"signId\",\"sensorListHash\",\"wifiListHash\",\"coordinates\",\"baseStation\",\"nearbyBaseStation\",\"wifiEnable\",\"isFrida\",\"fridaTags\",\"isInjected\",\"isInAudio\",\"dynamicLib\",\"isModifyHosts\",\"parseIP\",\"dns\",\"isDebugPackage\",\"isBackground\",\"isWiredHeadsetOn\"]");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return fieldNames;
        }

        public String getAppId() {
            return appId;
        }

        public CollectConfig setAutoRetry(boolean autoRetry) {
            this.autoRetry = autoRetry;
            return this;
        }

        public CollectConfig setCompressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public boolean isSecure() {
            return secure;
        }

        /**
         * Returns -1 unless setLimit has been called.
         */
        public int getLimit() {
            return limit;
        }

        public CollectConfig setLogging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public boolean isCompressed() {
            return compressed;
        }

        public boolean isAsync() {
            return async;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isAutoRetry() {
            return autoRetry;
        }

        public boolean isLogging() {
            return logging;
        }
    }
}
