package fingerprint;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    public final int interval = 100;

    public int remaining;

    public Timer timer;

    public int getInterval() {
        return interval;
    }

    // ticks every interval ms, reporting progress until the remaining time runs out
    public synchronized void startCountdown(int remainingMillis, final TimerCallback callback) {
        stopCountdown();
        final Timer t = new Timer();
        timer = t;
        remaining = remainingMillis;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                remaining -= interval;
                if (remaining <= 0) {
                    callback.onTimeout();
                    synchronized (CountdownTimer.this) {
                        if (timer == t) {
                            stopCountdown();
                        } else {
                            t.cancel();
                        }
                    }
                } else {
                    callback.onProgress(remaining);
                }
            }
        };
        timer.schedule(task, interval, interval);
    }

    public synchronized boolean stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            return true;
        }
        return false;
    }
}
