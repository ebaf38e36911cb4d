/*
 * Gives JavaScript running in a WebView two bridge methods that return their argument unchanged,
 * either through the completion callback or as the direct return value.
 */
package com.bradafen.common.webview;

import android.webkit.JavascriptInterface;

import jsbridge.CompletionHandler;

import org.json.JSONException;

public class JsEchoApi {

    @JavascriptInterface
    public void asyn(Object params, CompletionHandler callback) {
        callback.complete(params);
    }

    @JavascriptInterface
    public Object syn(Object arg) throws JSONException {
        return arg;
    }
}
