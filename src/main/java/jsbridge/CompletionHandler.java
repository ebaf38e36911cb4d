package jsbridge;

/**
 * Hands the result of an asynchronous JavaScript-bridge method back to the page's callback
 * (see com.bradafen.webview.view.BridgeWebView).
 */
public interface CompletionHandler<T> {

    /**
     * Completes the call with no value.
     */
    void complete();

    void complete(T retValue);
}
