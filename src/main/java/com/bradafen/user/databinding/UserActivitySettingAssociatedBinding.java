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

/** Typed references to the views of user_activity_setting_associated. */
public final class UserActivitySettingAssociatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout userAssociatedWeichatLl;

    @NonNull
    public final TextView userAssociatedWeichatStateTv;

    @NonNull
    public final LinearLayout userAssociatedFukalianmengLl;

    @NonNull
    public final TextView userAssociatedFukalianmengStateTv;

    private UserActivitySettingAssociatedBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LinearLayout userAssociatedWeichatLl, @NonNull TextView userAssociatedWeichatStateTv, @NonNull LinearLayout userAssociatedFukalianmengLl, @NonNull TextView userAssociatedFukalianmengStateTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.userAssociatedWeichatLl = userAssociatedWeichatLl;
        this.userAssociatedWeichatStateTv = userAssociatedWeichatStateTv;
        this.userAssociatedFukalianmengLl = userAssociatedFukalianmengLl;
        this.userAssociatedFukalianmengStateTv = userAssociatedFukalianmengStateTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySettingAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySettingAssociatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_setting_associated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySettingAssociatedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_associated_weichat_ll;
            LinearLayout userAssociatedWeichatLl = ViewBindings.findChildViewById(rootView, id);
            if (userAssociatedWeichatLl == null) {
                break missingId;
            }

            id = R.id.user_associated_weichat_state_tv;
            TextView userAssociatedWeichatStateTv = ViewBindings.findChildViewById(rootView, id);
            if (userAssociatedWeichatStateTv == null) {
                break missingId;
            }

            id = R.id.user_associated_fukalianmeng_ll;
            LinearLayout userAssociatedFukalianmengLl = ViewBindings.findChildViewById(rootView, id);
            if (userAssociatedFukalianmengLl == null) {
                break missingId;
            }

            id = R.id.user_associated_fukalianmeng_state_tv;
            TextView userAssociatedFukalianmengStateTv = ViewBindings.findChildViewById(rootView, id);
            if (userAssociatedFukalianmengStateTv == null) {
                break missingId;
            }

            return new UserActivitySettingAssociatedBinding((LinearLayout) rootView, titleBar, userAssociatedWeichatLl, userAssociatedWeichatStateTv, userAssociatedFukalianmengLl, userAssociatedFukalianmengStateTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
