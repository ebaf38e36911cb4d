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

/** Typed references to the views of user_update_phone. */
public final class UserUpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText userUpdatePhoneEt;

    @NonNull
    public final TextView userUpdatePhoneBtn;

    private UserUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText userUpdatePhoneEt, @NonNull TextView userUpdatePhoneBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.userUpdatePhoneEt = userUpdatePhoneEt;
        this.userUpdatePhoneBtn = userUpdatePhoneBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_update_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserUpdatePhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_update_phone_et;
            EditText userUpdatePhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (userUpdatePhoneEt == null) {
                break missingId;
            }

            id = R.id.user_update_phone_btn;
            TextView userUpdatePhoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (userUpdatePhoneBtn == null) {
                break missingId;
            }

            return new UserUpdatePhoneBinding((LinearLayout) rootView, titleBar, userUpdatePhoneEt, userUpdatePhoneBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
