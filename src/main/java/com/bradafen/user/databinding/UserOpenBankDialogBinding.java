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
import com.bradafen.user.R;

/** Typed references to the views of user_open_bank_dialog. */
public final class UserOpenBankDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView userOpenBankDialogTitle;

    @NonNull
    public final TextView userOpenBankDialogFinish;

    @NonNull
    public final TextView userOpenBankDialogCopy;

    private UserOpenBankDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView userOpenBankDialogTitle, @NonNull TextView userOpenBankDialogFinish, @NonNull TextView userOpenBankDialogCopy) {
        this.rootView = rootView;
        this.userOpenBankDialogTitle = userOpenBankDialogTitle;
        this.userOpenBankDialogFinish = userOpenBankDialogFinish;
        this.userOpenBankDialogCopy = userOpenBankDialogCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOpenBankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOpenBankDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_open_bank_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOpenBankDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.user_open_bank_dialog_title;
            TextView userOpenBankDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (userOpenBankDialogTitle == null) {
                break missingId;
            }

            id = R.id.user_open_bank_dialog_finish;
            TextView userOpenBankDialogFinish = ViewBindings.findChildViewById(rootView, id);
            if (userOpenBankDialogFinish == null) {
                break missingId;
            }

            id = R.id.user_open_bank_dialog_copy;
            TextView userOpenBankDialogCopy = ViewBindings.findChildViewById(rootView, id);
            if (userOpenBankDialogCopy == null) {
                break missingId;
            }

            return new UserOpenBankDialogBinding((LinearLayout) rootView, userOpenBankDialogTitle, userOpenBankDialogFinish, userOpenBankDialogCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
