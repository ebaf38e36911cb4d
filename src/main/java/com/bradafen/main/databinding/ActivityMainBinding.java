package com.bradafen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.main.R;
import com.bradafen.main.widget.GrayLinearLayout;
import com.bradafen.ui.viewpager.NoScrollViewPager;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding for activity_main: a GrayLinearLayout root holding the tab pages and the bottom tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final GrayLinearLayout rootView;
    @NonNull
    public final PageNavigationView bottomView;
    @NonNull
    public final NoScrollViewPager cvContentView;
    @NonNull
    public final GrayLinearLayout llParent;

    private ActivityMainBinding(@NonNull GrayLinearLayout rootView, @NonNull PageNavigationView bottomView,
            @NonNull NoScrollViewPager cvContentView, @NonNull GrayLinearLayout llParent) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cvContentView = cvContentView;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public GrayLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_view;
            PageNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.cv_content_view;
            NoScrollViewPager cvContentView = ViewBindings.findChildViewById(rootView, id);
            if (cvContentView == null) {
                break missingId;
            }
            GrayLinearLayout llParent = (GrayLinearLayout) rootView;
            return new ActivityMainBinding((GrayLinearLayout) rootView, bottomView, cvContentView, llParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
