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

/** Typed references to the views of user_activity_setting. */
public final class UserActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView rlAccountSecurity;

    @NonNull
    public final TextView rlPrivacy;

    @NonNull
    public final TextView rlUserProtrol;

    @NonNull
    public final TextView rlCurrencySetting;

    @NonNull
    public final TextView rlHelp;

    @NonNull
    public final TextView rlAboutYufu;

    @NonNull
    public final TextView rlUserCompanyInfo;

    @NonNull
    public final TextView tvVersionName;

    @NonNull
    public final TextView userSettingOutlogin;

    private UserActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView rlAccountSecurity, @NonNull TextView rlPrivacy, @NonNull TextView rlUserProtrol, @NonNull TextView rlCurrencySetting, @NonNull TextView rlHelp, @NonNull TextView rlAboutYufu, @NonNull TextView rlUserCompanyInfo, @NonNull TextView tvVersionName, @NonNull TextView userSettingOutlogin) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlAccountSecurity = rlAccountSecurity;
        this.rlPrivacy = rlPrivacy;
        this.rlUserProtrol = rlUserProtrol;
        this.rlCurrencySetting = rlCurrencySetting;
        this.rlHelp = rlHelp;
        this.rlAboutYufu = rlAboutYufu;
        this.rlUserCompanyInfo = rlUserCompanyInfo;
        this.tvVersionName = tvVersionName;
        this.userSettingOutlogin = userSettingOutlogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rlAccountSecurity;
            TextView rlAccountSecurity = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountSecurity == null) {
                break missingId;
            }

            id = R.id.rlPrivacy;
            TextView rlPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacy == null) {
                break missingId;
            }

            id = R.id.rlUserProtrol;
            TextView rlUserProtrol = ViewBindings.findChildViewById(rootView, id);
            if (rlUserProtrol == null) {
                break missingId;
            }

            id = R.id.rlCurrencySetting;
            TextView rlCurrencySetting = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrencySetting == null) {
                break missingId;
            }

            id = R.id.rlHelp;
            TextView rlHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlHelp == null) {
                break missingId;
            }

            id = R.id.rlAboutYufu;
            TextView rlAboutYufu = ViewBindings.findChildViewById(rootView, id);
            if (rlAboutYufu == null) {
                break missingId;
            }

            id = R.id.rlUserCompanyInfo;
            TextView rlUserCompanyInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserCompanyInfo == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            id = R.id.user_setting_outlogin;
            TextView userSettingOutlogin = ViewBindings.findChildViewById(rootView, id);
            if (userSettingOutlogin == null) {
                break missingId;
            }

            return new UserActivitySettingBinding((LinearLayout) rootView, titleBar, rlAccountSecurity, rlPrivacy, rlUserProtrol, rlCurrencySetting, rlHelp, rlAboutYufu, rlUserCompanyInfo, tvVersionName, userSettingOutlogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
