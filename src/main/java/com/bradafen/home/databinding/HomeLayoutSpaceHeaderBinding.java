/*
 * Wraps a layout with a LinearLayout root and no child view fields; inflate inflates the layout
 * and hands the root to bind, which only null-checks and casts it.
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

public final class HomeLayoutSpaceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HomeLayoutSpaceHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLayoutSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; when
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.home_layout_space_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayoutSpaceHeaderBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check keeps a null root from being stored behind
        // the @NonNull getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new HomeLayoutSpaceHeaderBinding((LinearLayout) rootView);
    }
}
