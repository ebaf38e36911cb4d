/*
 * Adapts the ResultCallback that CcidCollectTask hands to CallbackWaiter. Each onResult passes the
 * counter, timer and latch to a CcidCollectRunnable on the async executor, so collection runs off
 * the waiting thread.
 */
package fingerprint;

import java.util.concurrent.atomic.AtomicInteger;

public class CcidCollectCallback implements ResultCallback {
    public final CcidCollectTask owner;
    public final CollectTask task;

    public CcidCollectCallback(CcidCollectTask asyncTask, CollectTask collectTask) {
        owner = asyncTask;
        task = collectTask;
    }

    @Override
    public void onResult(AtomicInteger counter, CountdownTimer timer, Object latch) {
        AsyncExecutor.runTask(new CcidCollectRunnable(this, counter, timer, latch));
    }
}
