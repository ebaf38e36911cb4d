package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

/** Typed references to the views of user_activity_add_address: address add/edit form. */
public final class UserActivityAddAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final EditText etUserMobile;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final EditText etAddressDetail;

    @NonNull
    public final RecyclerView tlAddressTag;

    @NonNull
    public final Switch switchDefault;

    @NonNull
    public final TextView tvAddAddress;

    private UserActivityAddAddressBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText etUserName, @NonNull EditText etUserMobile, @NonNull TextView tvUserAddress, @NonNull EditText etAddressDetail, @NonNull RecyclerView tlAddressTag, @NonNull Switch switchDefault, @NonNull TextView tvAddAddress) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.etUserName = etUserName;
        this.etUserMobile = etUserMobile;
        this.tvUserAddress = tvUserAddress;
        this.etAddressDetail = etAddressDetail;
        this.tlAddressTag = tlAddressTag;
        this.switchDefault = switchDefault;
        this.tvAddAddress = tvAddAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAddAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.et_user_mobile;
            EditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
            if (etUserMobile == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
                break missingId;
            }

            id = R.id.et_address_detail;
            EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.tl_address_tag;
            RecyclerView tlAddressTag = ViewBindings.findChildViewById(rootView, id);
            if (tlAddressTag == null) {
                break missingId;
            }

            id = R.id.switch_default;
            Switch switchDefault = ViewBindings.findChildViewById(rootView, id);
            if (switchDefault == null) {
                break missingId;
            }

            id = R.id.tv_add_address;
            TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAddress == null) {
                break missingId;
            }

            return new UserActivityAddAddressBinding((LinearLayout) rootView, titleBar, etUserName, etUserMobile, tvUserAddress, etAddressDetail, tlAddressTag, switchDefault, tvAddAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
