package com.bradafen.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin horizontal bar of a web page's loading progress.
 */
public class WebProgress extends ProgressBar {

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /** Progress 0 to 100. */
    public void setWebProgress(int progress) {
        setProgress(progress);
    }
}
