/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root, with no child view
 * fields. bind null-checks and casts the root, so a root of another type throws ClassCastException
 * and no missing-view error can arise.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.home.R;

public final class HomeItemTagLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HomeItemTagLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemTagLayoutBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check a null root would be
        // stored and getRoot would break its @NonNull promise.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeItemTagLayoutBinding((LinearLayout) rootView);
    }
}
