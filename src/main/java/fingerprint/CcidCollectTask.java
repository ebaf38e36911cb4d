/*
 * Pipeline step that collects device features plus CCID into a CollectTask. It blocks in
 * CallbackWaiter.waitForStatus for half the task timeout while a CcidCollectCallback gathers data
 * asynchronously. It then copies CCID and its companion fields from FeatureDict and sets the
 * result from what was gathered. signalDone is the single completion path shared by the runnable
 * and the retry task: it sets the counter to 3 and notifies the latch.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class CcidCollectTask extends AbstractStep {
    public static void signalDone(AtomicInteger counter, CountdownTimer timer, Object latch) {
        markDone(counter, timer, latch);
    }

    private static void markDone(AtomicInteger counter, CountdownTimer timer, Object latch) {
        // 3 marks the collection as finished
        if (counter.getAndSet(3) != 3) {
            timer.stopCountdown();
            synchronized (latch) {
                latch.notify();
            }
        }
    }

    @Override
    public Object process(Object input) {
        return collectCcid((CollectTask) input);
    }

    public CollectTask collectCcid(CollectTask task) {
        task.getStats().markCollectStart();
        try {
            // A task timeout of 10000 gives a wait of up to 5000.
            CallbackWaiter.waitForStatus(task.getTimeout().intValue() / 2, new CcidCollectCallback(this, task));
            String ccid = FeatureDict.getValueByName("CCID");
            if (!TextUtils.isEmpty(ccid)) {
                task.getCustomParams().put("CCID", ccid);
                // requireNonNull throws when a companion field is missing. The catch below turns
                // that into COLLECT_FAIL, while CCID itself is already stored.
                task.getCustomParams().put("ccidUpdateTime", Objects.requireNonNull(FeatureDict.getValueByName("ccidUpdateTime")));
                task.getCustomParams().put("ccAppID", Objects.requireNonNull(FeatureDict.getValueByName("ccAppID")));
            }
        } catch (Exception ex) {
            task.setResultCode(ResultCode.COLLECT_FAIL.appendMessage(ex.getMessage()));
        }
        // An empty parameter map overrides any earlier code, including COLLECT_FAIL, with
        // COLLECT_DATA_NULL.
        if (task.getCustomParams().isEmpty()) {
            task.setResultCode(ResultCode.COLLECT_DATA_NULL);
        } else if (task.getCustomParams().containsKey("CCID")) {
            task.getStats().setCcidCollected(1);
        }
        task.getStats().markCollectEnd();
        return task;
    }
}
