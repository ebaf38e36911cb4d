package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.user.R;

/** Typed references to the views of user_dialog_cancel_reason: cancel reason choice. */
public final class UserDialogCancelReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView cancelReasonTipTv;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RelativeLayout rlAddCart;

    @NonNull
    public final CheckBox cancelReasonCb;

    @NonNull
    public final TextView cancelReasonConfirm;

    private UserDialogCancelReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView cancelReasonTipTv, @NonNull RecyclerView rvList, @NonNull RelativeLayout rlAddCart, @NonNull CheckBox cancelReasonCb, @NonNull TextView cancelReasonConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.cancelReasonTipTv = cancelReasonTipTv;
        this.rvList = rvList;
        this.rlAddCart = rlAddCart;
        this.cancelReasonCb = cancelReasonCb;
        this.cancelReasonConfirm = cancelReasonConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_dialog_cancel_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogCancelReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.cancel_reason_tip_tv;
            TextView cancelReasonTipTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonTipTv == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rl_add_cart;
            RelativeLayout rlAddCart = ViewBindings.findChildViewById(rootView, id);
            if (rlAddCart == null) {
                break missingId;
            }

            id = R.id.cancel_reason_cb;
            CheckBox cancelReasonCb = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonCb == null) {
                break missingId;
            }

            id = R.id.cancel_reason_confirm;
            TextView cancelReasonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonConfirm == null) {
                break missingId;
            }

            return new UserDialogCancelReasonBinding((LinearLayout) rootView, ivClose, cancelReasonTipTv, rvList, rlAddCart, cancelReasonCb, cancelReasonConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
