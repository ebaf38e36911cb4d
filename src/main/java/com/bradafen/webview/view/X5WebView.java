package com.bradafen.webview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The module's web view: an X5 (TBS) WebView with JavaScript and DOM storage on and the module's
 * page and chrome clients set, reached through {@link #getX5WebViewClient()} and
 * {@link #getX5WebChromeClient()}.
 */
public class X5WebView extends WebView {

    private final X5WebViewClient mX5WebViewClient = new X5WebViewClient();
    private final X5WebChromeClient mX5WebChromeClient;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mX5WebChromeClient = new X5WebChromeClient(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(mX5WebViewClient);
        setWebChromeClient(mX5WebChromeClient);
    }

    public X5WebViewClient getX5WebViewClient() {
        return mX5WebViewClient;
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return mX5WebChromeClient;
    }
}
