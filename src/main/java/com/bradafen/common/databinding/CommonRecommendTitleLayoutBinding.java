package com.bradafen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradafen.common.R;

/**
 * The "recommended for you" title: one image.
 */
public final class CommonRecommendTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRecommendTitle;

    private CommonRecommendTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecommendTitle) {
        this.rootView = rootView;
        this.ivRecommendTitle = ivRecommendTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_recommend_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRecommendTitleLayoutBinding bind(@NonNull View rootView) {
        ImageView ivRecommendTitle = rootView.findViewById(R.id.iv_recommend_title);
        if (ivRecommendTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.iv_recommend_title)));
        }
        return new CommonRecommendTitleLayoutBinding((FrameLayout) rootView, ivRecommendTitle);
    }
}
