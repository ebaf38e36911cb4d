/*
 * Holds the state of a verification request: request id, custom parameters, a countdown timer and
 * RequestStats timing marks. start() arms the timer with the inherited timeout. On expiry it marks
 * the task and dispatches VERIFICATION_TIME_OUT_ERROR unless the ready flag is set, and each tick
 * writes the remaining time back as the timeout. RequestStats combines its marks, the task's
 * result code and the global sign and collect times into a JSON stats report.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 产生请求任务数据结构
 */
public class RequestTask extends CollectTask2{

    /**
     * setCustomParams replaces this map by reference. ConcurrentHashMap rejects null keys and
     * values.
     */
    public ConcurrentHashMap customParams = new ConcurrentHashMap<>();

    public final RequestStats stats = new RequestStats();

    public String requestId;

    public void setCustomParams(ConcurrentHashMap customParams) {
        this.customParams = customParams;
    }

    public ConcurrentHashMap getCustomParams() {
        return customParams;
    }

    public CountdownTimer timer;


    public RequestTask(String rId){
        this.requestId = rId;
    }

    public String getRequestId() {
        // A null id falls back to the customer id, which is then kept for later calls.
        if (requestId == null){
            requestId = SdkConfig.getInstance().getCustId();
        }
        return requestId;
    }

    public RequestStats getStats() {
        return stats;
    }

    /**
     * 开始计时
     */
    public void start() {
        // Each call creates a new timer, and the earlier one can no longer be cancelled through
        // this task.
        timer = new CountdownTimer();
        timer.startCountdown(getTimeout(), new TimerCallback() {
            @Override
            public void onTimeout() {
                // With the ready flag set, expiry reports nothing.
                if (!Constants.readyFlag.get()) {
                    RequestTask.this.setListener(ResultCode.VERIFICATION_TIME_OUT_ERROR);
                    CallbackQueue.getInstance().dispatchResult(ResultCode.VERIFICATION_TIME_OUT_ERROR);
                }
            }

            @Override
            public void onProgress(int remainingTime) {
                RequestTask.this.setTimeout(remainingTime);
            }
        });
    }

    public void cancel() {
        if (timer != null)
            timer.stopCountdown();
    }

    /**
     * 获取请求耗时信息
     */
    public class RequestStats {
        public long requestStart;

        public long collectStart;

        public long collectEnd;

        public long ccidEnd;

        public long requestEnd;

        public long configEnd;

        public void markCollectStart() {
            this.collectStart = System.currentTimeMillis();
        }

        public void markRequestStart() {
            this.requestStart = System.currentTimeMillis();
        }

        /**
         * This mark fills collectEnd, and markCollectEnd fills ccidEnd; toJson reads the two
         * fields in those roles.
         */
        public void markCcidEnd() {
            this.collectEnd = System.currentTimeMillis();
        }

        public void markCollectEnd() {
            this.ccidEnd = System.currentTimeMillis();
        }

        public void markRequestEnd() {
            this.requestEnd = System.currentTimeMillis();
        }

        public void markConfigEnd() {
            this.configEnd = System.currentTimeMillis();
        }

        public String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("createTime", System.currentTimeMillis());
                jsonObject.put("platform", "AND");
                jsonObject.put("custID", SdkConfig.getInstance().getCustId());
                jsonObject.put("dfpUUID", SdkConfig.getInstance().getUuid());
                jsonObject.put("networkType", NetworkInfoCollector.getInstance().hash(FeatureDict.NETWORK_TYPE));
                jsonObject.put("sdkVersion", "8.2.3");
                jsonObject.put("mode", CarrierDetector.getInstance().getCarrierType());
                // A null result code also takes this branch and throws on getCode(). The catch
                // then returns only the keys written so far.
                if (RequestTask.this.getListener() != ResultCode.SUCCESS) {
                    ResultCode resultCode = RequestTask.this.getListener();
                    jsonObject.put("errorCode", resultCode.getCode());
                    jsonObject.put("errorMsg", resultCode.getMessage());
                } else {
                    jsonObject.put("errorCode", 0);
                }
                jsonObject.put("configTime", RequestTask.this.getDuration());
                // generateTime is collectStart minus requestStart, e.g. marks at 100 and 250 give
                // 150.
                jsonObject.put("generateTime", collectStart - requestStart);
                // Same ccidTime rule as in the collection stats, with ccidEnd (set by
                // markCollectEnd) as the fallback end point.
                if (Constants.lastCollectTime == 0 || ccidEnd < Constants.lastCollectTime) {
                    jsonObject.put("ccidTime", 0);
                } else {
                    long ccidTime = Constants.lastSignTime == 0 ? ccidEnd : Constants.lastSignTime;
                    jsonObject.put("ccidTime", (ccidTime - Constants.lastCollectTime));
                }
                // collectTime is ccidEnd minus collectEnd, i.e. the markCollectEnd time minus the
                // markCcidEnd time.
                jsonObject.put("collectTime", ccidEnd - collectEnd);
                // requestTime is 0 until markConfigEnd has run; otherwise it is requestEnd minus
                // configEnd, e.g. 900 - 600 = 300.
                jsonObject.put("requestTime", configEnd == 0 ? 0 : requestEnd - configEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

    }
}
