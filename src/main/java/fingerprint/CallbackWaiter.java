/*
 * Blocks the calling thread until a condition checked on CountdownTimer ticks holds, or the
 * countdown runs out. Each static helper starts its own timer. The timer callbacks change shared
 * atomic state and notify a private monitor, while the caller loops in wait() on that monitor
 * until the state says stop. Instances are a one-shot gate: one thread parks in await and another
 * ends the wait with release.
 */
package fingerprint;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class CallbackWaiter {
    /**
     * Monitor shared by await and release. waiting goes from true to false once and is never set
     * back.
     */
    public final Object lock = new Object();
    public boolean waiting = true;

    /**
     * Returns the counter once it reads 3. That happens either because a tick saw the CCID entry
     * while the counter held 1, or because the timeout forced it to 3, and the returned value
     * cannot tell these cases apart.
     */
    public static AtomicInteger waitForStatus(int timeoutS, ResultCallback resultCallback) throws Exception {
        final AtomicInteger count = new AtomicInteger(0);
        final Object monitor = new Object();
        CountdownTimer timer = new CountdownTimer();
        timer.startCountdown(timeoutS, new TimerCallback() {
            @Override
            public void onProgress(int countdownS) {

                // a value of 3 means done; waitForStatus returns once it is reached
                if (FingerCollector2.collectedData.containsKey("CCID")) {
                    // Reaches 3 only if count was exactly 1 at this tick. A 3 is kept; any other
                    // value becomes 2, and later ticks keep it at 2.
                    int c;
                    do {
                        c = count.get();
                    } while (c != 3 && !count.compareAndSet(c, c == 1 ? 3 : 2));
                }
                if (count.get() == 3) {
                    timer.stopCountdown();
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }

            @Override
            public void onTimeout() {
                if (count.get() != 3) {
                    count.set(3);
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }
        });
        // The callback gets the counter, timer and monitor before this thread blocks. The tick
        // handler only ever writes 2 or 3, so a 1 has to come from outside it.
        resultCallback.onResult(count, timer, monitor);
        synchronized (monitor) {
            // Checking the counter before each wait means a notify sent before this thread reached
            // the monitor is not lost, and a spurious wakeup just loops.
            while (count.get() != 3) {
                monitor.wait();
            }
        }
        return count;
    }

    /**
     * Returns when a tick sees flag as false or when the countdown expires, with no sign of which
     * one happened. A caller that needs to know must read flag again.
     */
    public static void waitForFlag(int timeoutS, final AtomicBoolean flag) throws Throwable {
        final AtomicBoolean waiting = new AtomicBoolean(true);
        final Object monitor = new Object();
        CountdownTimer timer = new CountdownTimer();
        timer.startCountdown(timeoutS, new TimerCallback() {
            @Override
            public void onProgress(int countdownS) {
                super.onProgress(countdownS);
                if (!flag.get() && waiting.get()) {
                    waiting.set(false);
                    timer.stopCountdown();
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }

            @Override
            public void onTimeout() {
                if (waiting.get()) {
                    waiting.set(false);
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }
        });
        synchronized (monitor) {
            while (waiting.get()) {
                monitor.wait();
            }
        }
    }


    /**
     * Works like waitForFlag, but stops on a tick where value holds null or "", since
     * TextUtils.isEmpty treats both alike.
     */
    public static void waitForEmptyString(int timeoutS, final AtomicReference<String> value) throws Throwable {

        final AtomicBoolean waiting = new AtomicBoolean(true);
        final Object monitor = new Object();
        final CountdownTimer timer = new CountdownTimer();
        timer.startCountdown(timeoutS, new TimerCallback() {
            @Override
            public void onProgress(int countdownS) {
                super.onProgress(countdownS);
                if (TextUtils.isEmpty(value.get()) && waiting.get()) {
                    waiting.set(false);
                    timer.stopCountdown();
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }

            @Override
            public void onTimeout() {
                if (waiting.get()) {
                    waiting.set(false);
                    synchronized (monitor) {
                        monitor.notify();
                    }
                }
            }
        });
        synchronized (monitor) {
            while (waiting.get()) {
                monitor.wait();
            }
        }
    }

    /**
     * Single use. Once release() has run, waiting stays false and every later call returns at
     * once. Waits at most Constants.defaultTimeoutMillis.
     */
    public void await() throws Exception {
        long end = System.currentTimeMillis() + Constants.defaultTimeoutMillis;
        synchronized (this.lock) {
            while (this.waiting && System.currentTimeMillis() < end) {
                // wait(0) would block with no limit, so the remaining time is clamped to at least
                // 1 ms. On reaching the deadline the method returns quietly, just as it does after
                // release.
                this.lock.wait(Math.max(1, end - System.currentTimeMillis()));
            }
        }
    }

    public void release() {
        // notify wakes a single thread. Any other thread in await sees waiting as false only when
        // its own timed wait ends.
        if (this.waiting) {
            this.waiting = false;
            synchronized (this.lock) {
                this.lock.notify();
            }
        }
    }
}
