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

/** Typed references to the views of user_dialog_refund_price: refund amount breakdown. */
public final class UserDialogRefundPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMaxRefundPriceValue;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvConfirm;

    private UserDialogRefundPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMaxRefundPriceValue, @NonNull RecyclerView rvList, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvMaxRefundPriceValue = tvMaxRefundPriceValue;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogRefundPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogRefundPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_dialog_refund_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogRefundPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_max_refund_price_value;
            TextView tvMaxRefundPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxRefundPriceValue == null) {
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

            return new UserDialogRefundPriceBinding((LinearLayout) rootView, tvMaxRefundPriceValue, rvList, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
