package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_update_login_password. */
public final class UserUpdateLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText updateLoginNewPassEt;

    @NonNull
    public final EditText updateLoginConfimPassEt;

    @NonNull
    public final TextView tvPwdTip;

    @NonNull
    public final TextView updateLoginPasswordBtn;

    private UserUpdateLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText updateLoginNewPassEt, @NonNull EditText updateLoginConfimPassEt, @NonNull TextView tvPwdTip, @NonNull TextView updateLoginPasswordBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.updateLoginNewPassEt = updateLoginNewPassEt;
        this.updateLoginConfimPassEt = updateLoginConfimPassEt;
        this.tvPwdTip = tvPwdTip;
        this.updateLoginPasswordBtn = updateLoginPasswordBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserUpdateLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserUpdateLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_update_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdateLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.update_login_new_pass_et;
            EditText updateLoginNewPassEt = ViewBindings.findChildViewById(rootView, id);
            if (updateLoginNewPassEt == null) {
                break missingId;
            }

            id = R.id.update_login_confim_pass_et;
            EditText updateLoginConfimPassEt = ViewBindings.findChildViewById(rootView, id);
            if (updateLoginConfimPassEt == null) {
                break missingId;
            }

            id = R.id.tv_pwd_tip;
            TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdTip == null) {
                break missingId;
            }

            id = R.id.update_login_password_btn;
            TextView updateLoginPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateLoginPasswordBtn == null) {
                break missingId;
            }

            return new UserUpdateLoginPasswordBinding((LinearLayout) rootView, titleBar, updateLoginNewPassEt, updateLoginConfimPassEt, tvPwdTip, updateLoginPasswordBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
