/*
 * Runs one fingerprint request at a time by passing a RequestTask through an ordered chain of
 * interceptors until one of them sets a result. A shared gate in Constants.readyFlag blocks
 * overlapping dispatches. A successful result clears the collected feature data, and timing
 * statistics are uploaded in the background when the task's config enables it.
 */
package fingerprint;

import cn.com.dorrario.LogType;
import cn.com.dorrario.ResultCode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestDispatcher {
    /**
     * Filled by registerInterceptors in chain order; each call to it appends another full set.
     */
    public final List interceptors = new ArrayList();

    public static class InstanceHolder {
        public static final RequestDispatcher instance = new RequestDispatcher();
    }

    public static RequestDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns null when another dispatch holds the gate, otherwise the task's final ResultCode,
     * which falls back to UNKNOWN_ERROR when no step set one.
     */
    public ResultCode dispatch(int mode, String seed) {
        if (!Constants.readyFlag.get()) return null;
        Constants.readyFlag.set(false);
        RequestTask task = new RequestTask(seed);
        try {
            task.setTimeout(mode);
            task.start();
            task.getStats().markRequestStart();
            Iterator iter = interceptors.iterator();
            // Each interceptor runs until one of them sets a result; stop early if the flag was reset meanwhile.
            while (iter.hasNext()) {
                Interceptor2 e = (Interceptor2) iter.next();
                if (Constants.readyFlag.get()) break;
                // When canFetchSaid returns true, APP_BACKGROUND is set before the interceptor
                // runs, so the loop ends on its first pass.
                if (SdkConfig.getInstance().canFetchSaid()) {
                    task.setResult(ResultCode.APP_BACKGROUND);
                } else if (task.getResult() == null) {
                    e.process(task);
                }
                ResultCode res = task.getResult();
                if (res != null) {
                    task.getStats().markRequestEnd();
                    // Only a successful result clears the collected data, so it is kept for a
                    // later attempt after a failure.
                    if (res == ResultCode.CACHE_SUCCESS || res == ResultCode.SUCCESS) {
                        FingerCollector2.collectedData.clear();
                    }
                    task.setResult(res);
                    if (task.getConfig().isEnabled()) {
                        reportVerification(task.getStats().toJson());
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            ResultCode.UNKNOWN_ERROR.appendMessage(e.getMessage());
        }
        if (task.getResult() == null) {
            task.setResult(ResultCode.UNKNOWN_ERROR);
        }
        // The task is cancelled on every path once its result is fixed.
        task.cancel();
        return task.getResult();
    }

    /**
     * Order matters: the network and context checks run first, so later steps are reached only
     * when the earlier ones set no result.
     */
    public void registerInterceptors() {
        interceptors.add(new NetworkStateChecker());
        interceptors.add(new ConfigLoader());
        interceptors.add(new CcidValidator());
        interceptors.add(new CcidCollector());
        interceptors.add(new DeviceChecker());
    }

    /**
     * Runs on AsyncExecutor so the stats upload does not delay the result returned by dispatch.
     */
    public final void reportVerification(String statsData) {
        AsyncExecutor.runTask(() -> RequestManager.getInstance().uploadStats(statsData, LogType.VERIFICATION));
    }
}
