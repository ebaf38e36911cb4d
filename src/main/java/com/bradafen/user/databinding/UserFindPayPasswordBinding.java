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

/** Typed references to the views of user_find_pay_password. */
public final class UserFindPayPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText findPayPasswordIdnoEt;

    @NonNull
    public final TextView findPayPasswordIdnoBtn;

    private UserFindPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText findPayPasswordIdnoEt, @NonNull TextView findPayPasswordIdnoBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.findPayPasswordIdnoEt = findPayPasswordIdnoEt;
        this.findPayPasswordIdnoBtn = findPayPasswordIdnoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFindPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFindPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_find_pay_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFindPayPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.find_pay_password_idno_et;
            EditText findPayPasswordIdnoEt = ViewBindings.findChildViewById(rootView, id);
            if (findPayPasswordIdnoEt == null) {
                break missingId;
            }

            id = R.id.find_pay_password_idno_btn;
            TextView findPayPasswordIdnoBtn = ViewBindings.findChildViewById(rootView, id);
            if (findPayPasswordIdnoBtn == null) {
                break missingId;
            }

            return new UserFindPayPasswordBinding((LinearLayout) rootView, titleBar, findPayPasswordIdnoEt, findPayPasswordIdnoBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
