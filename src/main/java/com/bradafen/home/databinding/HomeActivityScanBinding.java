package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.home.R;

/**
 * Typed references to the views of home_activity_scan: the camera preview and the flashlight
 * switch.
 */
public final class HomeActivityScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFlashlight;

    @NonNull
    public final SurfaceView zxingView;

    private HomeActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlashlight,
            @NonNull SurfaceView zxingView) {
        this.rootView = rootView;
        this.ivFlashlight = ivFlashlight;
        this.zxingView = zxingView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityScanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_flashlight;
            ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (ivFlashlight == null) {
                break missingId;
            }

            id = R.id.zxing_view;
            SurfaceView zxingView = ViewBindings.findChildViewById(rootView, id);
            if (zxingView == null) {
                break missingId;
            }

            return new HomeActivityScanBinding((FrameLayout) rootView, ivFlashlight, zxingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
