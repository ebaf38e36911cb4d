/*
 * Keeps one process-wide bounded queue of fingerprint callbacks. When a result arrives, it drains
 * every queued callback once: SUCCESS and CACHE_SUCCESS go to onSuccess, and any other code goes
 * to onFailed. Callbacks must be registered with addCallback before dispatchResult runs, or they
 * wait for the next result. After the drain, the shared network-check flag is switched back on.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class CallbackDispatcher {
    public final Queue callbacks;

    public static class InstanceHolder {
        public static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

        public static CallbackDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static CallbackDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    public CallbackDispatcher() {
        // The queue is capped at 1000 entries. Queue.add on a full bounded deque throws
        // IllegalStateException instead of blocking.
        callbacks = new LinkedBlockingDeque(1000);
    }

    public synchronized void addCallback(DFPCallback callback) {
        callbacks.add(callback);
    }

    public void dispatchResult(ResultCode result) {
        Logger2.info("finger code:" + result.getCode() + ",message:" + result.getMessage());
        // poll removes each callback, so it is notified exactly once. The null check covers
        // another thread emptying the queue between isEmpty and poll.
        while (!callbacks.isEmpty()) {
            DFPCallback callback = (DFPCallback) callbacks.poll();
            if (callback != null) {
                if (result.equals(ResultCode.SUCCESS) || result.equals(ResultCode.CACHE_SUCCESS)) {
                    callback.onSuccess(result.getMessage());
                } else {
                    callback.onFailed(result.getCode(), result.getMessage());
                }
            }
        }
        Constants.networkCheckEnabled.set(true);
    }
}
