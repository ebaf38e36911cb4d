/*
 * Collects device feature values into the task's custom-parameter map and then adds a cached CCID
 * and its update time, taken from Constants.cachedString. collect clears the map and passes a
 * ResultCallback to CallbackWaiter.waitForStatus, with half the task timeout as its bound. That
 * callback starts the feature loop on AsyncExecutor. When no cached string exists yet, it also
 * starts a countdown that sets the shared status to 3 once the string appears, collectEnabled
 * turns true, or time runs out. When waitForStatus returns, the map's contents and the cached
 * string decide the result code. An entry may be put by the async loop after this check.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class CcidCollector extends AbstractChecker {
    /**
     * Public entry that the countdown callbacks use to end the wait; it only delegates to
     * markDone.
     */
    public static void signalDone(final AtomicInteger flag, final CountdownTimer timer, final Object lock) {
        markDone(flag, timer, lock);
    }

    /**
     * Status 3 means finished. Only the first caller marks it, stops the timer and wakes the
     * waiter.
     */
    private static void markDone(final AtomicInteger status, final CountdownTimer timer, final Object lock) {
        if (status.getAndSet(3) != 3) {
            timer.stopCountdown();
            synchronized (lock) {
                // notify must be called while holding the lock's monitor, otherwise it throws
                // IllegalMonitorStateException; it wakes one thread waiting on the same object.
                lock.notify();
            }
        }
    }

    @Override
    public Object process(Object arg) {
        return collect((RequestTask) arg);
    }

    /**
     * Returns the text before the first '#' only when the input is non-empty, the SDK mode is not
     * -1 and a CCID app id is configured; otherwise null. For example, "abc#123" gives "abc", and
     * input with no '#' is returned whole.
     */
    public final String extractCcid(String ccid) {
        if (!TextUtils.isEmpty(ccid) && SdkConfig.getInstance().getMode() != -1 && !TextUtils.isEmpty(SdkConfig.getInstance().getCcid())) {
            return ccid.split("#")[0];
        }
        return null;
    }

    public RequestTask collect(final RequestTask task) {
        task.getStats().markCollectStart();
        final ConcurrentHashMap results = task.getCustomParams();
        // The map is reused from the task, so it is cleared first to keep entries from an earlier
        // run out of this result.
        results.clear();
        try {
            long res = task.getTimeout() / 2;
            // The callback receives the shared status, the waiter's timer and the lock object,
            // which the countdown below uses to end the wait.
            CallbackWaiter.waitForStatus((int) res, new ResultCallback() {
                @Override
                public void onResult(final AtomicInteger status, final CountdownTimer timer, final Object lock) {
                    //收集环节
                    AsyncExecutor.runTask(() -> {
                        try {
                            //获取指定特征数据
                            results.putAll(FeatureValueProvider.getInstance().getFeatureMap());
                            JSONArray features = task.getConfig().getFieldNames();
                            int size = features.length();
                            String featureName;
                            String featureValue;
                            for (int i = 0; i < size; i++) {
                                // When canFetchSaid is true the task is marked APP_BACKGROUND and
                                // the loop stops, but features already put stay in the map.
                                if(SdkConfig.getInstance().canFetchSaid()) {
                                    task.setResult(ResultCode.APP_BACKGROUND);
                                    return;
                                }
                                // Status 3 means the wait has already ended, so further values
                                // would arrive after the result was built.
                                if (status.get() == 3) {
                                    return;
                                }
                                featureName = features.getString(i);
                                // These two names are skipped because they are filled after the
                                // wait from the cached string, not from FeatureDict.
                                if (featureName.equals("CCID") || featureName.equals("ccidUpdateTime")) {
                                    continue;
                                }
                                featureValue = FeatureDict.getValueByName(featureName);
                                // Null, blank, "unknown" and "null" values are dropped; kept
                                // values lose every space, e.g. "Pixel 7" becomes "Pixel7".
                                if (featureValue != null && !TextUtils.isEmpty(featureValue.trim()) &&
                                        !featureValue.equals("unknown") && !featureValue.equals("null")) {
                                    results.put(featureName, featureValue.replace(" ", ""));
                                }
                            }
                        } catch (Exception e) {
                            Logger2.error("collect fail:" + e.getMessage());
                        }
                    });
                    //未拿到 CCID 时启动倒计时等待
                    if (TextUtils.isEmpty(Constants.cachedString)) {
                        // The countdown runs for the full timeout, while waitForStatus was given
                        // only half of it.
                        int timeoutPart = task.getTimeout();//总时长
                        CountdownTimer ccidTimer = new CountdownTimer();
                        ccidTimer.startCountdown(timeoutPart,new TimerCallback() {
                            @Override
                            public void onTimeout() {
                                signalDone(status, timer, lock);
                            }

                            @Override
                            public void onProgress(int elapsedSeconds) {
                                super.onProgress(elapsedSeconds);
                                // Each tick checks whether the CCID string has arrived; if it has,
                                // the wait ends at once.
                                if (!TextUtils.isEmpty(Constants.cachedString)) {
                                    signalDone(status, timer, lock);
                                    return;
                                }
                                if (Constants.collectEnabled.get()) {
                                    signalDone(status, timer, lock);
                                }
                            }
                        });
                        status.set(1);
                    }
                }
            });
        } catch (Exception e) {
            task.setResult(ResultCode.COLLECT_FAIL.appendMessage(e.getMessage()));
        }
        // An empty map gives COLLECT_DATA_NULL, even when a CCID is cached.
        if (results.size() == 0) {//特征为空，返回错误码
            task.setResult(ResultCode.COLLECT_DATA_NULL);
        } else {
            if (!TextUtils.isEmpty(Constants.cachedString)) {
                String ccid = extractCcid(Constants.cachedString);
                String ccidTime = extractCcidTime(Constants.cachedString);
                // Both parts must be present; an empty CCID app id or mode -1 makes both
                // extractors return null, which also ends here as CCID_NULL.
                if (TextUtils.isEmpty(ccid) || TextUtils.isEmpty(ccidTime)) {
                    task.setResult(ResultCode.CCID_NULL);
                } else {
                    results.put("CCID", ccid);
                    results.put("ccidUpdateTime", ccidTime);
                    results.put("ccAppID", SdkConfig.getInstance().getCcid());
                    // custID carries the task's request id, not a configured customer id.
                    results.put("custID", task.getRequestId());
                }
            } else {
                task.setResult(ResultCode.CCID_NULL);
            }
        }
        task.getStats().markCcidEnd();
        return task;
    }

    /**
     * Returns the second '#'-separated part under the same conditions as extractCcid, e.g.
     * "abc#123" gives "123"; the input must contain at least one '#', since split then yields a
     * single element and index 1 throws.
     */
    public final String extractCcidTime(String ccid) {
        if (!TextUtils.isEmpty(ccid) && SdkConfig.getInstance().getMode() != -1 && !TextUtils.isEmpty(SdkConfig.getInstance().getCcid())) {
            return ccid.split("#")[1];
        }
        return null;
    }

}
