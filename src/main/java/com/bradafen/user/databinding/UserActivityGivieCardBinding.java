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

/** Typed references to the views of user_activity_givie_card. */
public final class UserActivityGivieCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText etGiveMobile;

    @NonNull
    public final EditText etGiveMobileAgain;

    @NonNull
    public final TextView tvSubmit;

    private UserActivityGivieCardBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText etGiveMobile, @NonNull EditText etGiveMobileAgain, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etGiveMobile = etGiveMobile;
        this.etGiveMobileAgain = etGiveMobileAgain;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityGivieCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityGivieCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_givie_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityGivieCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.et_give_mobile;
            EditText etGiveMobile = ViewBindings.findChildViewById(rootView, id);
            if (etGiveMobile == null) {
                break missingId;
            }

            id = R.id.et_give_mobile_again;
            EditText etGiveMobileAgain = ViewBindings.findChildViewById(rootView, id);
            if (etGiveMobileAgain == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new UserActivityGivieCardBinding((LinearLayout) rootView, titleBar, etGiveMobile, etGiveMobileAgain, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
