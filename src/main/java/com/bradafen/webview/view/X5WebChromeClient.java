package com.bradafen.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import listener.WebViewListener;

/**
 * Chrome client of {@link X5WebView}: reports progress and titles to its {@link WebViewListener},
 * and opens the page's file pickers from the hosting activity, whose onActivityResult must hand
 * the result to {@link #onActivityResult}.
 */
public class X5WebChromeClient extends WebChromeClient {

    /** Request code of a single-file pick (openFileChooser). */
    public static final int REQUEST_FILE = 1;
    /** Request code of a pick through onShowFileChooser. */
    public static final int REQUEST_FILES = 2;

    private final Context mContext;
    private WebViewListener mListener;
    private ValueCallback<Uri> mFileCallback;
    private ValueCallback<Uri[]> mFilesCallback;

    public X5WebChromeClient(Context context) {
        mContext = context;
    }

    public void setWebListener(WebViewListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mListener != null) {
            mListener.startProgress(newProgress);
            if (newProgress >= 100) {
                mListener.hindProgressBar();
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mListener != null) {
            mListener.showTitle(title);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        if (pick(intent, REQUEST_FILE)) {
            mFileCallback = callback;
        } else {
            callback.onReceiveValue(null);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (mFilesCallback != null) {
            mFilesCallback.onReceiveValue(null);
            mFilesCallback = null;
        }
        if (!pick(params.createIntent(), REQUEST_FILES)) {
            return false;
        }
        mFilesCallback = callback;
        return true;
    }

    private boolean pick(Intent intent, int requestCode) {
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, null), requestCode);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE && mFileCallback != null) {
            mFileCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            mFileCallback = null;
        } else if (requestCode == REQUEST_FILES && mFilesCallback != null) {
            mFilesCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            mFilesCallback = null;
        }
    }
}
