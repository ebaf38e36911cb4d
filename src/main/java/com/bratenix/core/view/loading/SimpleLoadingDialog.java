package com.bratenix.core.view.loading;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * 只显示一个转圈进度条的加载弹框
 */
public class SimpleLoadingDialog extends LoadingDialog {

    public SimpleLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(new ProgressBar(getContext()));
    }
}
