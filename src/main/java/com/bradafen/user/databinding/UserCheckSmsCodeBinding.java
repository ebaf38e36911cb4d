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

/** Typed references to the views of user_check_sms_code. */
public final class UserCheckSmsCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView userCheckSmsCodePhoneTv;

    @NonNull
    public final EditText userCheckSmsCodeview;

    @NonNull
    public final TextView userCheckSmsSendTv;

    @NonNull
    public final TextView userCheckSmsCodeBtn;

    private UserCheckSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView userCheckSmsCodePhoneTv, @NonNull EditText userCheckSmsCodeview, @NonNull TextView userCheckSmsSendTv, @NonNull TextView userCheckSmsCodeBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.userCheckSmsCodePhoneTv = userCheckSmsCodePhoneTv;
        this.userCheckSmsCodeview = userCheckSmsCodeview;
        this.userCheckSmsSendTv = userCheckSmsSendTv;
        this.userCheckSmsCodeBtn = userCheckSmsCodeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_check_sms_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCheckSmsCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_check_sms_code_phone_tv;
            TextView userCheckSmsCodePhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (userCheckSmsCodePhoneTv == null) {
                break missingId;
            }

            id = R.id.user_check_sms_codeview;
            EditText userCheckSmsCodeview = ViewBindings.findChildViewById(rootView, id);
            if (userCheckSmsCodeview == null) {
                break missingId;
            }

            id = R.id.user_check_sms_send_tv;
            TextView userCheckSmsSendTv = ViewBindings.findChildViewById(rootView, id);
            if (userCheckSmsSendTv == null) {
                break missingId;
            }

            id = R.id.user_check_sms_code_btn;
            TextView userCheckSmsCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (userCheckSmsCodeBtn == null) {
                break missingId;
            }

            return new UserCheckSmsCodeBinding((LinearLayout) rootView, titleBar, userCheckSmsCodePhoneTv, userCheckSmsCodeview, userCheckSmsSendTv, userCheckSmsCodeBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
