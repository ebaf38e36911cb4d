/*
 * Reports success or failure, each carrying only a message string.
 */
package cn.com.dorrario.dfp.comm.network.obj;

public interface VerificationCallback {
    void onSuccess(String msg);

    void onFailed(String msg);
}
