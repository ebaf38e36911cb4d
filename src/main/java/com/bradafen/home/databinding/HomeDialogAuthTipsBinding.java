package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.home.R;

/** Binds home_dialog_auth_tips: the login phone, the authorisation protocol link and the two buttons. */
public final class HomeDialogAuthTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAuthProtocol;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMobile;

    private HomeDialogAuthTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthProtocol, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMobile) {
        this.rootView = rootView;
        this.tvAuthProtocol = tvAuthProtocol;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMobile = tvMobile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeDialogAuthTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeDialogAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_dialog_auth_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDialogAuthTipsBinding bind(@NonNull View rootView) {
        TextView tvAuthProtocol = ViewBindings.findChildViewById(rootView, R.id.tv_auth_protocol);
        if (tvAuthProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_auth_protocol));
        }
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        TextView tvMobile = ViewBindings.findChildViewById(rootView, R.id.tv_mobile);
        if (tvMobile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_mobile));
        }
        return new HomeDialogAuthTipsBinding((LinearLayout) rootView, tvAuthProtocol, tvCancel, tvConfirm, tvMobile);
    }
}
