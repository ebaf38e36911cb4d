/*
 * Delivers one asynchronous outcome: onSuccess receives the result string, and onFailed receives
 * an integer code with a message.
 */
package cn.com.dorrario.dfp.ccid.said.api;

public interface SAIDCallback {
    void onSuccess(String saidResult);

    void onFailed(int code, String errorMsg);
}
