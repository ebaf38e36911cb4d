package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_bind_card_success. */
public final class UserActivityBindCardSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBackCardList;

    @NonNull
    public final TextView tvBackHome;

    @NonNull
    public final TextView tvService;

    private UserActivityBindCardSuccessBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvBackCardList, @NonNull TextView tvBackHome, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvBackCardList = tvBackCardList;
        this.tvBackHome = tvBackHome;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityBindCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityBindCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_bind_card_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityBindCardSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_back_card_list;
            TextView tvBackCardList = ViewBindings.findChildViewById(rootView, id);
            if (tvBackCardList == null) {
                break missingId;
            }

            id = R.id.tv_back_home;
            TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
            if (tvBackHome == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            return new UserActivityBindCardSuccessBinding((LinearLayout) rootView, titleBar, tvBackCardList, tvBackHome, tvService);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
