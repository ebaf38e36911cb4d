/*
 * Fills a static, process-wide map of device feature values and copies it into a CollectTask.
 * collect passes a CollectListener to CallbackWaiter.waitForStatus with half the task timeout. The
 * listener runs a CollectRunnable on AsyncExecutor, which fills the map, then either ends the wait
 * or starts a countdown while the CCID is still missing. Its RetryCallback adds one timer interval
 * per tick and records the total as the CCID wait before ending the wait. The map is never cleared
 * here, so values collected in earlier calls carry over.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * 特征信息收集器创建生产特征信息
 */
public class FingerCollector2 extends AbstractStep {

    /**
     * Shared by every task and instance; entries persist between collect calls.
     */
    public volatile static ConcurrentHashMap collectedData = new ConcurrentHashMap();

    public static void signalDone(final AtomicInteger flag, final CountdownTimer timer, final Object lock) {
        finishCollect(flag, timer, lock);
    }

    /**
     * Sets the shared status to 3 and wakes the waiter, but notify runs only when stopCountdown
     * returns true.
     */
    public static void finishCollect(final AtomicInteger flag, final CountdownTimer timer, final Object lock) {
        if (flag.get() != 3) {
            flag.set(3);
            if (timer.stopCountdown()) {
                synchronized (lock) {
                    lock.notify();
                }
            }
        }
    }

    /**
     * Inner class tied to one CollectTask; it runs the collection off the calling thread.
     */
    public class CollectListener implements ResultCallback {
        public final CollectTask task;
        public final FingerCollector2 collector;

        public CollectListener(FingerCollector2 fingerCollector2, CollectTask collectTask) {
            task = collectTask;
            collector=fingerCollector2;
        }

        @Override
        public void onResult(AtomicInteger flag, CountdownTimer timer, Object lock) {
            AsyncExecutor.runTask(new CollectRunnable(this, flag, timer, lock));
        }

        public class CollectRunnable implements Runnable{

            public final CollectListener listener;

            public final AtomicInteger status;
            public final CountdownTimer timer;
            public final Object lock;

            public CollectRunnable(CollectListener collectListener, AtomicInteger flag, CountdownTimer timer, Object lock) {
                listener =collectListener;

                status = flag;
                this.timer =timer;
                this.lock =lock;
            }

            @Override
            public void run() {
                try {
                    //收集环节
                    if (collectedData.size() < 20) {
                        collectedData.putAll(FeatureValueProvider.getInstance().getFeatureMap());
                        JSONArray features = listener.task.getConfig().getFieldNames();
                        int size = features.length();
                        String featureName;
                        String featureValue;
                        for (int i = 0; i < size; i++) {
                            // break rather than return: the CCID check and signalDone below still
                            // run after this exit.
                            if (SdkConfig.getInstance().canFetchSaid()) {
                                listener.task.setResult(ResultCode.APP_BACKGROUND);
                                break;
                            }
                            // Status 3 means the wait already ended, so collection stops.
                            if (status.get() == 3) {
                                break;
                            }
                            featureName = features.getString(i);
                            featureValue = FeatureDict.getValueByName(featureName);
                            if (featureValue != null && !TextUtils.isEmpty(featureValue.trim()) &&
                                    !featureValue.equals("unknown") && !featureValue.equals("null")) {
                                // Values with spaces are stored without them; null, blank,
                                // "unknown" and "null" values are dropped.
                                collectedData.put(featureName, featureValue.replace(" ", ""));
                            }
                        }
                    }
                    //未拿到 CCID 时启动倒计时等待
                    if ( TextUtils.isEmpty(FingerprintStore.getInstance().getUdid()) && listener.task.getConfig().containsField("CCID")) {
                        if (!collectedData.containsKey("CCID")) {
                            if ((SdkConfig.getInstance().getMode()==1 || SdkConfig.getInstance().getMode()==-1) && listener.task.getConfig().isAsync()) {
                                final int timeoutPart = listener.task.getConfig().getTimeout();//总时长
                                CountdownTimer retryTimer = new CountdownTimer();
                                // The counter starts at zero and grows by one interval per
                                // tick, so it tracks elapsed time, which is reported as the CCID
                                // cost.
                                AtomicInteger retryFlag = new AtomicInteger(0);
                                retryTimer.startCountdown(timeoutPart,new RetryCallback(this, retryFlag, retryTimer));
                                // Returns without signalDone, so the wait ends only through
                                // RetryCallback or the waiter's own bound.
                                status.set(1);
                                return;
                            }
                        }
                    }
                    // Reached when no CCID wait is needed; it ends the wait now.
                    signalDone(status, timer, lock);
                } catch (Exception e) {
                    // After an exception signalDone is skipped, so the wait ends only through its
                    // timeout.
                    Logger2.error("collect fail:" + e.getMessage());
                }
            }


            public class RetryCallback extends TimerCallback {
                public final CollectRunnable task;

                public final AtomicInteger status;
                public final CountdownTimer timer;

                public RetryCallback(CollectRunnable collectRunnable,AtomicInteger flag, CountdownTimer timer) {
                    task = collectRunnable;
                    status = flag;
                    this.timer =timer;
                }

                @Override
                public void onTimeout() {
                    // On timeout one more interval is added; with an interval of 500 and three
                    // progress ticks (1500), the recorded wait is 2000.
                    task.listener.task.getStats().setCcidWait(status.addAndGet(timer.getInterval()));
                    signalDone(task.status, task.timer, task.lock);
                }

                @Override
                public void onProgress(int elapsedSeconds) {
                    super.onProgress(elapsedSeconds);
                    int currentStatus = status.addAndGet(timer.getInterval());
                    if (collectedData.containsKey("CCID")) {
                        task.listener.task.getStats().setCcidWait(currentStatus);
                        signalDone(task.status, task.timer, task.lock);
                        // The retry timer is stopped too, since the CCID it waited for has
                        // arrived.
                        timer.stopCountdown();
                    }
                }
            }
        }
    }

    @Override
    public Object process(Object arg) {
        return collect((CollectTask) arg);
    }

    public CollectTask collect(final CollectTask task) {
        task.getStats().markCollectStart();
        try {
            int res = task.getTimeout() / 2;
            CollectListener listener = new CollectListener(this, task);
            CallbackWaiter.waitForStatus(res,listener);
        } catch (Exception e) {
            task.setResult(ResultCode.COLLECT_FAIL.appendMessage(e.getMessage()));
        }
        // The check is on the shared map, so data from an earlier call keeps this from being
        // COLLECT_DATA_NULL.
        if (collectedData.isEmpty()) {//特征为空，返回错误码
            task.setResult(ResultCode.COLLECT_DATA_NULL);
        } else {
            if (collectedData.containsKey("CCID")) {//已拿到CCID
                task.getStats().setCcidCollected(1);
            }
            // The task receives every shared entry, including those collected by earlier calls.
            task.getCustomParams().putAll(collectedData);
        }
        task.getStats().markCollectEnd();
        Logger2.info("collect:"+task.getCustomParams().toString());
        return task;
    }


}
