/*
 * Timer callback for the CCID retry countdown. It ends the shared wait when the countdown expires,
 * or on any tick once FingerCollector2.collectedData holds CCID, in which case it also stops its
 * own retry timer.
 */
package fingerprint;

public class CcidRetryTask extends TimerCallback {
    public final CcidCollectRunnable runnable;
    public final CountdownTimer timer;

    public CcidRetryTask(CcidCollectRunnable cr, CountdownTimer cd) {
        runnable = cr;
        timer = cd;
    }

    @Override
    public void onTimeout() {
        CcidCollectRunnable r = runnable;
        CcidCollectTask.signalDone(r.counter, r.timer, r.lock);
    }

    @Override
    public void onProgress(int tick) {
        super.onProgress(tick);
        if (FingerCollector2.collectedData.containsKey("CCID")) {
            CcidCollectRunnable r = runnable;
            CcidCollectTask.signalDone(r.counter, r.timer, r.lock);
            timer.stopCountdown();
        }
    }
}
