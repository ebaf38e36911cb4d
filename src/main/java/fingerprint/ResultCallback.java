/*
 * Callback that receives a result together with a shared counter and timer.
 */
package fingerprint;

import java.util.concurrent.atomic.AtomicInteger;

public interface ResultCallback {
    void onResult(AtomicInteger atomic,CountdownTimer timer, Object result);
}
