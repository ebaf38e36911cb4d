/*
 * Reports success with a message, or failure with an HTTP status code and message.
 */
package cn.com.dorrario.dfp.comm.network.obj;

public interface DFPCallback {
    void onSuccess(String msg);

    void onFailed(int httpCode, String msg);
}
