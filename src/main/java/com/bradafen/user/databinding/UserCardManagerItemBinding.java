package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.user.R;

/** Typed references to the views of user_card_manager_item. */
public final class UserCardManagerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cardManagerItemCardtype;

    @NonNull
    public final TextView cardManagerItemBalanceTv;

    @NonNull
    public final TextView cardManagerItemCardnoTv;

    private UserCardManagerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardManagerItemCardtype, @NonNull TextView cardManagerItemBalanceTv, @NonNull TextView cardManagerItemCardnoTv) {
        this.rootView = rootView;
        this.cardManagerItemCardtype = cardManagerItemCardtype;
        this.cardManagerItemBalanceTv = cardManagerItemBalanceTv;
        this.cardManagerItemCardnoTv = cardManagerItemCardnoTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_card_manager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardManagerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_manager_item_cardtype;
            TextView cardManagerItemCardtype = ViewBindings.findChildViewById(rootView, id);
            if (cardManagerItemCardtype == null) {
                break missingId;
            }

            id = R.id.card_manager_item_balance_tv;
            TextView cardManagerItemBalanceTv = ViewBindings.findChildViewById(rootView, id);
            if (cardManagerItemBalanceTv == null) {
                break missingId;
            }

            id = R.id.card_manager_item_cardno_tv;
            TextView cardManagerItemCardnoTv = ViewBindings.findChildViewById(rootView, id);
            if (cardManagerItemCardnoTv == null) {
                break missingId;
            }

            return new UserCardManagerItemBinding((RelativeLayout) rootView, cardManagerItemCardtype, cardManagerItemBalanceTv, cardManagerItemCardnoTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
