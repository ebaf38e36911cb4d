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

/** Typed references to the views of user_pay_password. */
public final class UserPayPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView userPayPasswordHintTv;

    @NonNull
    public final EditText userPayPasswordCodeview;

    @NonNull
    public final TextView userPayPasswordBtn;

    private UserPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView userPayPasswordHintTv, @NonNull EditText userPayPasswordCodeview, @NonNull TextView userPayPasswordBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.userPayPasswordHintTv = userPayPasswordHintTv;
        this.userPayPasswordCodeview = userPayPasswordCodeview;
        this.userPayPasswordBtn = userPayPasswordBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPayPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_pay_password_hint_tv;
            TextView userPayPasswordHintTv = ViewBindings.findChildViewById(rootView, id);
            if (userPayPasswordHintTv == null) {
                break missingId;
            }

            id = R.id.user_pay_password_codeview;
            EditText userPayPasswordCodeview = ViewBindings.findChildViewById(rootView, id);
            if (userPayPasswordCodeview == null) {
                break missingId;
            }

            id = R.id.user_pay_password_btn;
            TextView userPayPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (userPayPasswordBtn == null) {
                break missingId;
            }

            return new UserPayPasswordBinding((LinearLayout) rootView, titleBar, userPayPasswordHintTv, userPayPasswordCodeview, userPayPasswordBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
