package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.cart.R;

/**
 * Coupon choice dialog: tabs for usable and unusable coupons, the list, the chosen amount and confirm.
 */
public final class CartDialogCouponChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCouponUsable;

    @NonNull
    public final TextView tvCouponDisable;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvConfirm;

    private CartDialogCouponChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvCouponUsable,
            @NonNull TextView tvCouponDisable,
            @NonNull RecyclerView rvList,
            @NonNull TextView tvCouponAmount,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCouponUsable = tvCouponUsable;
        this.tvCouponDisable = tvCouponDisable;
        this.rvList = rvList;
        this.tvCouponAmount = tvCouponAmount;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartDialogCouponChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartDialogCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_dialog_coupon_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartDialogCouponChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_coupon_usable;
            TextView tvCouponUsable = rootView.findViewById(id);
            if (tvCouponUsable == null) {
                break missingId;
            }

            id = R.id.tv_coupon_disable;
            TextView tvCouponDisable = rootView.findViewById(id);
            if (tvCouponDisable == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_coupon_amount;
            TextView tvCouponAmount = rootView.findViewById(id);
            if (tvCouponAmount == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new CartDialogCouponChoiceBinding((LinearLayout) rootView, ivClose, tvCouponUsable, tvCouponDisable, rvList, tvCouponAmount, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
