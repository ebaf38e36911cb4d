package listener;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Page events of an X5WebView, set on both its page client and its chrome client.
 */
public interface WebViewListener {

    /**
     * Loading progress, 0 to 100.
     */
    void startProgress(int newProgress);

    /**
     * Loading has reached 100%.
     */
    void hindProgressBar();

    /**
     * @return a response to serve for url, or null to let it load normally
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    void showTitle(String title);

    /**
     * The main page failed to load; type is the web view's error code.
     */
    void showErrorView(int type);

    void onPageFinished(String url);
}
