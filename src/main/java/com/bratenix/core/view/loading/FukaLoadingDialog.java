/*
 * Supplies the loading dialog's layout and has Glide show a center-cropped, round-cornered loading
 * drawable in its image view. The image load is skipped when there is no context or when the host
 * activity is finishing or destroyed.
 */
package com.bratenix.core.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bratenix.core.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * loading弹框
 */

public class FukaLoadingDialog extends LoadingDialog {

    public FukaLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.core_fuka_loading_layout);
        ImageView loadingImg = findViewById(R.id.gif1);
        // The image is center-cropped first and its corners are then rounded with radius 10 and
        // margin 0. The same drawable is the placeholder and the error image, so it also shows
        // while loading and if the load fails.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(
                                10,
                                0,
                                RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.drawable.core_loading_fuka)
                .error(R.drawable.core_loading_fuka);
        // Glide.with rejects a destroyed activity, so these checks come before the load. When they
        // return early the layout is already set and only the image is missing.
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Boxing the id to Integer makes Glide treat it as a resource id.
        Glide.with(getContext())
                .load(Integer.valueOf(R.drawable.core_loading_fuka))
                .apply(requestOptions)
                .into(loadingImg);

        Dialog dialog = new Dialog(getContext(), R.style.style_loading_dialog);
        dialog.setCancelable(false);// 不可以用"返回键"取消
        dialog.setCanceledOnTouchOutside(false);// 点击外部不取消
    }

}
