/*
 * Fills the task's custom parameters with type "1", the request id, the provider's feature map and
 * each configured field read from FeatureDict, then decides how the shared wait ends. If CCID is
 * configured but still missing in single, async mode, it starts a second countdown whose
 * CcidRetryTask ends the wait later. Otherwise, or on any exception, it signals completion at once
 * through CcidCollectTask.signalDone. A counter value of 3 means the wait is over, and the field
 * loop stops as soon as it sees it.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

@NBSInstrumented
public class CcidCollectRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public final CcidCollectCallback callback;
    public final AtomicInteger counter;
    public final CountdownTimer timer;
    public final Object lock;

    public CcidCollectRunnable(CcidCollectCallback cb, AtomicInteger cnt, CountdownTimer tmr, Object mutex) {
        callback = cb;
        counter = cnt;
        timer = tmr;
        lock = mutex;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            callback.task.getCustomParams().put("dfpType", "1");
            callback.task.getCustomParams().put("dfpEvent", callback.task.getRequestId());
            callback.task.getCustomParams().putAll(FeatureValueProvider.getInstance().getFeatureMap());
            JSONArray fields = callback.task.getConfig().getFieldNames();

            // When canFetchSaid returns true, the result becomes APP_BACKGROUND and the remaining
            // fields are skipped.
            for (int i = 0; i < fields.length(); ++i) {
                if (SdkConfig.getInstance().canFetchSaid()) {
                    callback.task.setResultCode(ResultCode.APP_BACKGROUND);
                    break;
                }
                // A value of 3 means markDone has already run, for example on timeout, so the
                // waiting thread is no longer reading the parameters.
                if (counter.get() == 3) {
                    break;
                }
                String fieldName = fields.getString(i);
                String value = FeatureDict.getValueByName(fieldName);
                // Blank values and the literal strings "unknown" and "null" are dropped. Kept
                // values lose every space, so "A B C" is stored as "ABC".
                if (value != null && !TextUtils.isEmpty(value.trim()) && !value.equals("unknown") && !value.equals("null")) {
                    callback.task.getCustomParams().put(fieldName, value.replace(" ", ""));
                }
            }

            if (callback.task.getConfig().containsField("CCID") && !callback.task.getCustomParams().containsKey("CCID") && SdkConfig.getInstance().isSingleMode() && callback.task.getConfig().isAsync()) {
                int endTime = callback.task.getConfig().getTimeout();
                CountdownTimer retryTimer = new CountdownTimer();
                retryTimer.startCountdown(endTime, new CcidRetryTask(this, retryTimer));
                // Setting 1 marks a retry as pending. markDone still fires later because 1 differs
                // from 3, and that call also stops the original timer.
                counter.set(1);
            } else {
                CcidCollectTask.signalDone(counter, timer, lock);
            }
        } catch (Exception ex) {
            Logger2.error("collect fail:" + ex.getMessage());
            CcidCollectTask.signalDone(counter, timer, lock);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
