package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_setting_account_sercurity. */
public final class UserActivitySettingAccountSercurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout accountUpdateLoginpwdLl;

    @NonNull
    public final LinearLayout rlPaySetting;

    @NonNull
    public final LinearLayout accountUpdatePhoneLl;

    @NonNull
    public final LinearLayout authInfo;

    @NonNull
    public final LinearLayout accountAssociatedLl;

    @NonNull
    public final LinearLayout accountLogoutLl;

    private UserActivitySettingAccountSercurityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LinearLayout accountUpdateLoginpwdLl, @NonNull LinearLayout rlPaySetting, @NonNull LinearLayout accountUpdatePhoneLl, @NonNull LinearLayout authInfo, @NonNull LinearLayout accountAssociatedLl, @NonNull LinearLayout accountLogoutLl) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.accountUpdateLoginpwdLl = accountUpdateLoginpwdLl;
        this.rlPaySetting = rlPaySetting;
        this.accountUpdatePhoneLl = accountUpdatePhoneLl;
        this.authInfo = authInfo;
        this.accountAssociatedLl = accountAssociatedLl;
        this.accountLogoutLl = accountLogoutLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivitySettingAccountSercurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivitySettingAccountSercurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_setting_account_sercurity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivitySettingAccountSercurityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.account_update_loginpwd_ll;
            LinearLayout accountUpdateLoginpwdLl = ViewBindings.findChildViewById(rootView, id);
            if (accountUpdateLoginpwdLl == null) {
                break missingId;
            }

            id = R.id.rlPaySetting;
            LinearLayout rlPaySetting = ViewBindings.findChildViewById(rootView, id);
            if (rlPaySetting == null) {
                break missingId;
            }

            id = R.id.account_update_phone_ll;
            LinearLayout accountUpdatePhoneLl = ViewBindings.findChildViewById(rootView, id);
            if (accountUpdatePhoneLl == null) {
                break missingId;
            }

            id = R.id.auth_info;
            LinearLayout authInfo = ViewBindings.findChildViewById(rootView, id);
            if (authInfo == null) {
                break missingId;
            }

            id = R.id.account_associated_ll;
            LinearLayout accountAssociatedLl = ViewBindings.findChildViewById(rootView, id);
            if (accountAssociatedLl == null) {
                break missingId;
            }

            id = R.id.account_logout_ll;
            LinearLayout accountLogoutLl = ViewBindings.findChildViewById(rootView, id);
            if (accountLogoutLl == null) {
                break missingId;
            }

            return new UserActivitySettingAccountSercurityBinding((LinearLayout) rootView, titleBar, accountUpdateLoginpwdLl, rlPaySetting, accountUpdatePhoneLl, authInfo, accountAssociatedLl, accountLogoutLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
