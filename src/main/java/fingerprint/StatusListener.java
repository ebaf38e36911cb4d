/*
 * Listener for status updates and failures, each with a code and message.
 */
package fingerprint;

public interface StatusListener {
    void onStatus(int code, String message);
    void onFailed(int code, String message);
}
