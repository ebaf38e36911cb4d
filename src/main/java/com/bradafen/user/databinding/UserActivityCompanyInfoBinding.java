package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_company_info. */
public final class UserActivityCompanyInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fucardmallBack;

    @NonNull
    public final LinearLayout llCompanyIcp;

    @NonNull
    public final LinearLayout llCompanySp;

    @NonNull
    public final LinearLayout llCompanyLicense;

    private UserActivityCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView fucardmallBack, @NonNull LinearLayout llCompanyIcp, @NonNull LinearLayout llCompanySp, @NonNull LinearLayout llCompanyLicense) {
        this.rootView = rootView;
        this.fucardmallBack = fucardmallBack;
        this.llCompanyIcp = llCompanyIcp;
        this.llCompanySp = llCompanySp;
        this.llCompanyLicense = llCompanyLicense;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_company_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityCompanyInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fucardmall_back;
            ImageView fucardmallBack = ViewBindings.findChildViewById(rootView, id);
            if (fucardmallBack == null) {
                break missingId;
            }

            id = R.id.ll_company_icp;
            LinearLayout llCompanyIcp = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyIcp == null) {
                break missingId;
            }

            id = R.id.ll_company_sp;
            LinearLayout llCompanySp = ViewBindings.findChildViewById(rootView, id);
            if (llCompanySp == null) {
                break missingId;
            }

            id = R.id.ll_company_license;
            LinearLayout llCompanyLicense = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyLicense == null) {
                break missingId;
            }

            return new UserActivityCompanyInfoBinding((LinearLayout) rootView, fucardmallBack, llCompanyIcp, llCompanySp, llCompanyLicense);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
