package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_customer_service. */
public final class UserActivityCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout rlOnlineService;

    @NonNull
    public final RelativeLayout rlPhoneService;

    private UserActivityCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RelativeLayout rlOnlineService, @NonNull RelativeLayout rlPhoneService) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlOnlineService = rlOnlineService;
        this.rlPhoneService = rlPhoneService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityCustomerServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rl_online_service;
            RelativeLayout rlOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (rlOnlineService == null) {
                break missingId;
            }

            id = R.id.rl_phone_service;
            RelativeLayout rlPhoneService = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoneService == null) {
                break missingId;
            }

            return new UserActivityCustomerServiceBinding((LinearLayout) rootView, titleBar, rlOnlineService, rlPhoneService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
