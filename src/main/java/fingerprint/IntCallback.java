/*
 * Declares a callback that receives a single int result.
 */
package fingerprint;

public interface IntCallback {
    void onResult(int result);
}
