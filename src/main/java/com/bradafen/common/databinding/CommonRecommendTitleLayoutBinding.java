package com.bradafen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.common.R;

/** Typed references to the views of common_recommend_title_layout: recommend title. */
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
    public static CommonRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
        int id;
        missingId: {
            id = R.id.iv_recommend_title;
            ImageView ivRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendTitle == null) {
                break missingId;
            }

            return new CommonRecommendTitleLayoutBinding((FrameLayout) rootView, ivRecommendTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
