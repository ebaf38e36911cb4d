/*
 * Countdown callback: onTimeout must be implemented, and onProgress does nothing by default.
 */
package fingerprint;

/**
 * 计时回调
 */
public abstract class TimerCallback {
    public abstract void onTimeout();

    public void onProgress(int intervalTime){}
}
