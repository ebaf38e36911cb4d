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

/** Typed references to the views of user_update_pay_password. */
public final class UserUpdatePayPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView userUpdatePaypasswordPhoneTv;

    @NonNull
    public final TextView userUpdatePaypasswordRember;

    @NonNull
    public final TextView userUpdatePaypasswordNorember;

    private UserUpdatePayPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView userUpdatePaypasswordPhoneTv, @NonNull TextView userUpdatePaypasswordRember, @NonNull TextView userUpdatePaypasswordNorember) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.userUpdatePaypasswordPhoneTv = userUpdatePaypasswordPhoneTv;
        this.userUpdatePaypasswordRember = userUpdatePaypasswordRember;
        this.userUpdatePaypasswordNorember = userUpdatePaypasswordNorember;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserUpdatePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserUpdatePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_update_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdatePayPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_update_paypassword_phone_tv;
            TextView userUpdatePaypasswordPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (userUpdatePaypasswordPhoneTv == null) {
                break missingId;
            }

            id = R.id.user_update_paypassword_rember;
            TextView userUpdatePaypasswordRember = ViewBindings.findChildViewById(rootView, id);
            if (userUpdatePaypasswordRember == null) {
                break missingId;
            }

            id = R.id.user_update_paypassword_norember;
            TextView userUpdatePaypasswordNorember = ViewBindings.findChildViewById(rootView, id);
            if (userUpdatePaypasswordNorember == null) {
                break missingId;
            }

            return new UserUpdatePayPasswordBinding((LinearLayout) rootView, titleBar, userUpdatePaypasswordPhoneTv, userUpdatePaypasswordRember, userUpdatePaypasswordNorember);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
