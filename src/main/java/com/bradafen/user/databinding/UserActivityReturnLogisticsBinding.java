package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_return_logistics: return parcel entry. */
public final class UserActivityReturnLogisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RelativeLayout rlLogisticsCompany;

    @NonNull
    public final TextView tvLogisticsCompanyValue;

    @NonNull
    public final EditText etLogisticsOrderNoValue;

    @NonNull
    public final EditText etContactPhoneValue;

    @NonNull
    public final TextView tvLogisticsCommit;

    private UserActivityReturnLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull RelativeLayout rlLogisticsCompany, @NonNull TextView tvLogisticsCompanyValue, @NonNull EditText etLogisticsOrderNoValue, @NonNull EditText etContactPhoneValue, @NonNull TextView tvLogisticsCommit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.rlLogisticsCompany = rlLogisticsCompany;
        this.tvLogisticsCompanyValue = tvLogisticsCompanyValue;
        this.etLogisticsOrderNoValue = etLogisticsOrderNoValue;
        this.etContactPhoneValue = etContactPhoneValue;
        this.tvLogisticsCommit = tvLogisticsCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_return_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityReturnLogisticsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.rl_logistics_company;
            RelativeLayout rlLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
            if (rlLogisticsCompany == null) {
                break missingId;
            }

            id = R.id.tv_logistics_company_value;
            TextView tvLogisticsCompanyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCompanyValue == null) {
                break missingId;
            }

            id = R.id.et_logistics_order_no_value;
            EditText etLogisticsOrderNoValue = ViewBindings.findChildViewById(rootView, id);
            if (etLogisticsOrderNoValue == null) {
                break missingId;
            }

            id = R.id.et_contact_phone_value;
            EditText etContactPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhoneValue == null) {
                break missingId;
            }

            id = R.id.tv_logistics_commit;
            TextView tvLogisticsCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCommit == null) {
                break missingId;
            }

            return new UserActivityReturnLogisticsBinding((LinearLayout) rootView, titleBar, rlLogisticsCompany, tvLogisticsCompanyValue, etLogisticsOrderNoValue, etContactPhoneValue, tvLogisticsCommit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
