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

/** Typed references to the views of user_activity_privacy_agreement. */
public final class UserActivityPrivacyAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout rlUserRegisterAgreement;

    @NonNull
    public final RelativeLayout rlPayAgreement;

    @NonNull
    public final RelativeLayout rlPrivacyAgreement;

    private UserActivityPrivacyAgreementBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RelativeLayout rlUserRegisterAgreement, @NonNull RelativeLayout rlPayAgreement, @NonNull RelativeLayout rlPrivacyAgreement) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlUserRegisterAgreement = rlUserRegisterAgreement;
        this.rlPayAgreement = rlPayAgreement;
        this.rlPrivacyAgreement = rlPrivacyAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_privacy_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rl_user_register_agreement;
            RelativeLayout rlUserRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlUserRegisterAgreement == null) {
                break missingId;
            }

            id = R.id.rl_pay_agreement;
            RelativeLayout rlPayAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlPayAgreement == null) {
                break missingId;
            }

            id = R.id.rl_privacy_agreement;
            RelativeLayout rlPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacyAgreement == null) {
                break missingId;
            }

            return new UserActivityPrivacyAgreementBinding((LinearLayout) rootView, titleBar, rlUserRegisterAgreement, rlPayAgreement, rlPrivacyAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
