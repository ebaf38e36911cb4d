package com.bradafen.webview.view;

import com.bradafen.webview.cache.WebCacheManager;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import listener.WebViewListener;

/**
 * Page client of {@link X5WebView}: reports page events to its {@link WebViewListener} and serves
 * sub-resources the listener leaves alone through the web cache ({@link WebCacheManager}).
 */
public class X5WebViewClient extends WebViewClient {

    private volatile WebViewListener mListener;

    public void setWebListener(WebViewListener listener) {
        mListener = listener;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        WebViewListener listener = mListener;
        WebResourceResponse response = listener != null ? listener.shouldInterceptRequest(view, url) : null;
        if (response == null && !request.isForMainFrame()) {
            response = WebCacheManager.getInstance().getResponse(url, request.getMethod(), request.getRequestHeaders());
        }
        return response;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mListener != null) {
            mListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (mListener != null && request.isForMainFrame()) {
            mListener.showErrorView(error.getErrorCode());
        }
    }
}
