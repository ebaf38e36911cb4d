/*
 * Holds the per-collection state of a fingerprint run: request id, custom parameters, running and
 * finished flags, a countdown timer and timing statistics. start() arms the timer with the
 * inherited timeout. On expiry it marks the task and dispatches TIMEOUT_ERROR unless the network
 * check flag is set, and each tick stores the remaining time back as the timeout. CollectStats
 * records timestamps through its mark methods and combines them with global sign and collect times
 * into a JSON stats report.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产生搜集任务数据结构
 */
public class CollectTask extends CollectTask2 {


    public String requestId;

    /**
     * setCustomParams replaces this map by reference, so later addCustomParams calls write into
     * the caller's map.
     */
    public ConcurrentHashMap customParams = new ConcurrentHashMap<>();

    public CountdownTimer timer;

    public boolean finished;

    public boolean running;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Each key gets a "custom_" prefix, e.g. {"uid":"7"} becomes "custom_uid" -> "7". Null or
     * empty input is ignored, but a null key or value inside the map makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public void addCustomParams(Map customParams) {
        if (customParams != null && !customParams.isEmpty()) {
            for (Map.Entry<String, String> entry : ((Map<String, String>) customParams).entrySet()) {
                this.customParams.put("custom_" + entry.getKey(), entry.getValue());
            }
        }
    }

    public void setCustomParams(ConcurrentHashMap customParams) {
        this.customParams = customParams;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public ConcurrentHashMap getCustomParams() {
        return customParams;
    }

    public String getRequestId() {
        return requestId;
    }

    public final CollectStats stats = new CollectStats();

    public CollectStats getStats() {
        return stats;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 开始倒计时,检测超时
     */
    public void start() {
        // Each call creates a new timer, and the earlier one can no longer be reached by cancel(),
        // so call cancel() before restarting.
        timer = new CountdownTimer();
        timer.startCountdown(getTimeout(), new TimerCallback() {
            @Override
            public void onTimeout() {
                // When the network check flag is set, expiry reports nothing.
                if (!Constants.networkCheckEnabled.get()) {
                    CollectTask.this.setListener(ResultCode.TIMEOUT_ERROR);
                    CallbackDispatcher.getInstance().dispatchResult(ResultCode.TIMEOUT_ERROR);
                }
            }

            @Override
            public void onProgress(int remainingTime) {
                CollectTask.this.setTimeout(remainingTime);
            }
        });
    }

    /**
     * 倒计时结束
     */
    public void cancel() {
        // Does nothing if start() was never called.
        if (timer != null)
            timer.stopCountdown();
    }

    /**
     * 获取搜集耗时信息
     */
    public class CollectStats {
        public long startTime;

        public long ccidEndTime;

        public long collectStart;

        public long collectEnd;

        public long generateStart;

        public long generateEnd;

        public int statusCode;

        public int ccidWait;

        public int ccidCollected;

        public void markStart() {
            startTime = System.currentTimeMillis();
        }

        public void markCcidEnd() {
            ccidEndTime = System.currentTimeMillis();
        }

        public void markCollectStart() {
            collectStart = System.currentTimeMillis();
        }

        public void markCollectEnd() {
            collectEnd = System.currentTimeMillis();
        }

        public void markGenerateStart() {
            generateStart = System.currentTimeMillis();
        }

        public void markGenerateEnd() {
            generateEnd = System.currentTimeMillis();
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public void setCcidWait(int ccidWait) {
            this.ccidWait = ccidWait;
        }

        public void setCcidCollected(int ccidCollected) {
            this.ccidCollected = ccidCollected;
        }

        public int getCcidCollected() {
            return ccidCollected;
        }

        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("statusCode", statusCode);
                jsonObject.put("platform", "AND");
                jsonObject.put("custID", SdkConfig.getInstance().getCustId());
                jsonObject.put("dfpUUID", SdkConfig.getInstance().getUuid());
                jsonObject.put("packageName", DeviceInfoProvider.getInstance().hash(FeatureDict.PACKAGE_NAME));
                jsonObject.put("networkType", NetworkInfoCollector.getInstance().hash(FeatureDict.NETWORK_TYPE));
                jsonObject.put("sdkVersion", "8.2.3");
                // totalTime spans markStart to markCcidEnd. generateTime and collectTime are end
                // minus start of their own pairs.
                jsonObject.put("totalTime", ccidEndTime - startTime);
                jsonObject.put("generateTime", generateEnd - generateStart);
                jsonObject.put("collectTime", collectEnd - collectStart);
                // The CCID fields are added only when both the app id and the url are configured.
                if (!TextUtils.isEmpty(getConfig().getAppId()) && !TextUtils.isEmpty(getConfig().getUrl())) {
                    // ccidTime is 0 when no global collect time was recorded or when this
                    // collection ended before it. Otherwise the end point is the last sign time,
                    // or collectEnd when there is none; e.g. lastCollectTime 1000, lastSignTime 0
                    // and collectEnd 1500 give 500.
                    if (Constants.lastCollectTime == 0 || collectEnd < Constants.lastCollectTime) {
                        jsonObject.put("ccidTime", 0);
                    } else {
                        long ccidTime = Constants.lastSignTime == 0 ? collectEnd : Constants.lastSignTime;
                        jsonObject.put("ccidTime", (ccidTime - Constants.lastCollectTime));
                    }
                    // ccidWait here comes from the config's async flag, not from the ccidWait
                    // field.
                    jsonObject.put("ccidWait", getConfig().isAsync() ? "1" : "0");
                    jsonObject.put("ccidCollected", ccidCollected);


                }

            } catch (JSONException e) {
                // On a JSON error the keys already written are kept and returned.
                e.printStackTrace();
            }

            return jsonObject.toString();
        }

        public int getCcidWait() {
            return ccidWait;
        }

    }
}
