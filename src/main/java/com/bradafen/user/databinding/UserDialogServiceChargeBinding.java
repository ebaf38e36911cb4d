package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.user.R;

/** Typed references to the views of user_dialog_service_charge: service charge notes. */
public final class UserDialogServiceChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvServiceChargeTitle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvConfirm;

    private UserDialogServiceChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvServiceChargeTitle, @NonNull RecyclerView rvList, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvServiceChargeTitle = tvServiceChargeTitle;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_dialog_service_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogServiceChargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_service_charge_title;
            TextView tvServiceChargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceChargeTitle == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new UserDialogServiceChargeBinding((LinearLayout) rootView, tvServiceChargeTitle, rvList, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
