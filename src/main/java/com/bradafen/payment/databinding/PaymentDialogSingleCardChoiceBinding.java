package com.bradafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradafen.payment.R;

/**
 * The cashier's single-card choice dialog: title, service-fee tip, the cards, select-all and
 * confirm.
 */
public final class PaymentDialogSingleCardChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSingCardServiceTip;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CheckBox cbCheckAll;

    @NonNull
    public final TextView tvConfirm;

    private PaymentDialogSingleCardChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull ImageView ivClose, @NonNull TextView tvSingCardServiceTip, @NonNull RecyclerView rvList,
            @NonNull CheckBox cbCheckAll, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.tvSingCardServiceTip = tvSingCardServiceTip;
        this.rvList = rvList;
        this.cbCheckAll = cbCheckAll;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDialogSingleCardChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDialogSingleCardChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_dialog_single_card_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDialogSingleCardChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_sing_card_service_tip;
            TextView tvSingCardServiceTip = rootView.findViewById(id);
            if (tvSingCardServiceTip == null) {
                break missingId;
            }
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }
            id = R.id.cb_check_all;
            CheckBox cbCheckAll = rootView.findViewById(id);
            if (cbCheckAll == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            return new PaymentDialogSingleCardChoiceBinding((LinearLayout) rootView, tvTitle, ivClose,
                    tvSingCardServiceTip, rvList, cbCheckAll, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
