/*
 * Holds typed references to the main_activity_guide layout: its RelativeLayout root, the
 * BannerViewPager banner_guide and the ShapeTextView btn_join. The inflate overloads inflate the
 * layout unattached and add it to the parent only when asked. They then call bind, which looks
 * each child up in turn and throws on the first one missing.
 */
package com.bradafen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bradafen.main.R;
import com.bradafen.ui.bannerview.BannerViewPager;

public final class MainActivityGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BannerViewPager bannerGuide;

    @NonNull
    public final ShapeTextView btnJoin;

    private MainActivityGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull BannerViewPager bannerGuide, @NonNull ShapeTextView btnJoin) {
        this.rootView = rootView;
        this.bannerGuide = bannerGuide;
        this.btnJoin = btnJoin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the parent's layout params while returning the layout root
        // itself.
        View root = inflater.inflate(R.layout.main_activity_guide, parent, false);
        // A null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup jumps to the throw below when it fails, and id records which lookup that
        // was.
        missingId: {
            id = R.id.banner_guide;
            com.bradafen.ui.bannerview.BannerViewPager bannerGuide = ViewBindings.findChildViewById(rootView, id);
            if (bannerGuide == null) {
                break missingId;
            }

            // Reached only if banner_guide was found. If btn_join is then missing, id is
            // R.id.btn_join when the block exits, so the message names btn_join.
            id = R.id.btn_join;
            com.hjq.shape.view.ShapeTextView btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new MainActivityGuideBinding((RelativeLayout) rootView, bannerGuide, btnJoin);
        }
        // Turns the failing id into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
