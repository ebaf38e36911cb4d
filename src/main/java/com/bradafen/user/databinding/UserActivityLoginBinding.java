package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.common.databinding.CommonProtrolLayoutBinding;
import com.bradafen.common.view.CodeCountTextView;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_login. */
public final class UserActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewLoginStatusBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvLoginTypeTip;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ConstraintLayout cslCode;

    @NonNull
    public final EditText editCode;

    @NonNull
    public final ImageView ivClearCode;

    @NonNull
    public final CodeCountTextView tvSendVerificaCode;

    @NonNull
    public final ConstraintLayout cslpwd;

    @NonNull
    public final EditText editpwd;

    @NonNull
    public final ImageView ivClearPwd;

    @NonNull
    public final ImageView ivHideShowPwd;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final CommonProtrolLayoutBinding cslAgreement;

    private UserActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull View viewLoginStatusBar, @NonNull TitleBar titleBar, @NonNull TextView tvLoginTypeTip, @NonNull EditText etPhone, @NonNull ImageView ivClearPhone, @NonNull ConstraintLayout cslCode, @NonNull EditText editCode, @NonNull ImageView ivClearCode, @NonNull CodeCountTextView tvSendVerificaCode, @NonNull ConstraintLayout cslpwd, @NonNull EditText editpwd, @NonNull ImageView ivClearPwd, @NonNull ImageView ivHideShowPwd, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull CommonProtrolLayoutBinding cslAgreement) {
        this.rootView = rootView;
        this.viewLoginStatusBar = viewLoginStatusBar;
        this.titleBar = titleBar;
        this.tvLoginTypeTip = tvLoginTypeTip;
        this.etPhone = etPhone;
        this.ivClearPhone = ivClearPhone;
        this.cslCode = cslCode;
        this.editCode = editCode;
        this.ivClearCode = ivClearCode;
        this.tvSendVerificaCode = tvSendVerificaCode;
        this.cslpwd = cslpwd;
        this.editpwd = editpwd;
        this.ivClearPwd = ivClearPwd;
        this.ivHideShowPwd = ivHideShowPwd;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.cslAgreement = cslAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewLoginStatusBar;
            View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginStatusBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvLoginTypeTip;
            TextView tvLoginTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTypeTip == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivClearPhone;
            ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPhone == null) {
                break missingId;
            }

            id = R.id.cslCode;
            ConstraintLayout cslCode = ViewBindings.findChildViewById(rootView, id);
            if (cslCode == null) {
                break missingId;
            }

            id = R.id.editCode;
            EditText editCode = ViewBindings.findChildViewById(rootView, id);
            if (editCode == null) {
                break missingId;
            }

            id = R.id.ivClearCode;
            ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCode == null) {
                break missingId;
            }

            id = R.id.tvSendVerificaCode;
            CodeCountTextView tvSendVerificaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendVerificaCode == null) {
                break missingId;
            }

            id = R.id.cslpwd;
            ConstraintLayout cslpwd = ViewBindings.findChildViewById(rootView, id);
            if (cslpwd == null) {
                break missingId;
            }

            id = R.id.editpwd;
            EditText editpwd = ViewBindings.findChildViewById(rootView, id);
            if (editpwd == null) {
                break missingId;
            }

            id = R.id.ivClearPwd;
            ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPwd == null) {
                break missingId;
            }

            id = R.id.ivHideShowPwd;
            ImageView ivHideShowPwd = ViewBindings.findChildViewById(rootView, id);
            if (ivHideShowPwd == null) {
                break missingId;
            }

            id = R.id.tvForgetPwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.cslAgreement;
            View cslAgreementView = ViewBindings.findChildViewById(rootView, id);
            if (cslAgreementView == null) {
                break missingId;
            }
            CommonProtrolLayoutBinding cslAgreement = CommonProtrolLayoutBinding.bind(cslAgreementView);

            return new UserActivityLoginBinding((LinearLayout) rootView, viewLoginStatusBar, titleBar, tvLoginTypeTip, etPhone, ivClearPhone, cslCode, editCode, ivClearCode, tvSendVerificaCode, cslpwd, editpwd, ivClearPwd, ivHideShowPwd, tvForgetPwd, tvLogin, cslAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
