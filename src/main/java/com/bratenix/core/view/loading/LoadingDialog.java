package com.bratenix.core.view.loading;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bratenix.core.R;

/**
 * 加载中弹框：不可由返回键或点击外部取消；子类在 initView 中设置内容。
 */
public abstract class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.style_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    protected abstract void initView();
}
