/*
 * Holds pending VerificationCallback objects in one bounded queue, shared through a lazily created
 * singleton, and settles them together. dispatchResult drains the queue and sends either a success
 * or a failure to each callback. It then resets Constants.cachedString and sets
 * Constants.readyFlag to true.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.comm.network.obj.VerificationCallback;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class CallbackQueue {
    public final Queue callbacks;
    /**
     * The LinkedBlockingDeque has a capacity of 1000, so add throws IllegalStateException while
     * 1000 callbacks are already waiting.
     */
    public synchronized void addCallback(VerificationCallback cb) {
        callbacks.add(cb);
    }

    /**
     * 统一回调结果
     * @param resultCode
     */
    public void dispatchResult(ResultCode resultCode) {
        Logger2.debug("finger code:" + resultCode.getCode() + ",message:" + resultCode.getMessage());
        while (callbacks.size() > 0) {
            VerificationCallback callback = (VerificationCallback) callbacks.poll();
            if (callback != null) {
                // Only SUCCESS and CACHE_SUCCESS count as success. Any other code reaches onFailed
                // as "code:message", e.g. a code of 5 with message "x" becomes "5:x".
                if (resultCode.equals(ResultCode.SUCCESS) || resultCode.equals(ResultCode.CACHE_SUCCESS)){
                    callback.onSuccess(resultCode.getMessage());
                } else {
                    callback.onFailed(resultCode.getCode() + ":" + resultCode.getMessage());
                }
            }
        }
        Constants.cachedString = "";
        Constants.readyFlag.set(true);
    }

    private static class CallbackQueueHolder {
        private static final CallbackQueue instance = new CallbackQueue();
        static CallbackQueue getInstance() {
            return CallbackQueueHolder.instance;
        }
    }

    public static CallbackQueue getInstance() {
        return CallbackQueueHolder.getInstance();
    }

    public CallbackQueue() {
        callbacks = new LinkedBlockingDeque<>(1000);
    }
}
