package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.user.R;
import com.bradafen.user.widget.AgreementView;
import com.bradafen.user.widget.ClearInputView;

/** Typed references to the views of user_realname_info. */
public final class UserRealnameInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearInputView userRealnameEt;

    @NonNull
    public final ClearInputView userIdnoEt;

    @NonNull
    public final LinearLayout userRealnameHintLl;

    @NonNull
    public final AgreementView cslAgreement;

    private UserRealnameInfoBinding(@NonNull LinearLayout rootView, @NonNull ClearInputView userRealnameEt, @NonNull ClearInputView userIdnoEt, @NonNull LinearLayout userRealnameHintLl, @NonNull AgreementView cslAgreement) {
        this.rootView = rootView;
        this.userRealnameEt = userRealnameEt;
        this.userIdnoEt = userIdnoEt;
        this.userRealnameHintLl = userRealnameHintLl;
        this.cslAgreement = cslAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserRealnameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserRealnameInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_realname_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRealnameInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user_realname_et;
            ClearInputView userRealnameEt = ViewBindings.findChildViewById(rootView, id);
            if (userRealnameEt == null) {
                break missingId;
            }

            id = R.id.user_idno_et;
            ClearInputView userIdnoEt = ViewBindings.findChildViewById(rootView, id);
            if (userIdnoEt == null) {
                break missingId;
            }

            id = R.id.user_realname_hint_ll;
            LinearLayout userRealnameHintLl = ViewBindings.findChildViewById(rootView, id);
            if (userRealnameHintLl == null) {
                break missingId;
            }

            id = R.id.cslAgreement;
            AgreementView cslAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cslAgreement == null) {
                break missingId;
            }

            return new UserRealnameInfoBinding((LinearLayout) rootView, userRealnameEt, userIdnoEt, userRealnameHintLl, cslAgreement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
