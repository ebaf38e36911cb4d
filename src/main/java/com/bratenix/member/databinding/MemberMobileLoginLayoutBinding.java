/*
 * Holds typed references to the seven child views of the member_mobile_login_layout layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the inflate overloads
 * or wrap a view that is already inflated with bind. Both routes end in bind, which looks up every
 * child by ID and throws a NullPointerException naming the first one it cannot find. The fields
 * are final, so each one points at the same view for the life of the binding.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.member.R;
import com.bratenix.member.view.ClearableEditText;

public final class MemberMobileLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText memberEtLoginAccount;

  @NonNull
  public final EditText memberEtPicCode;

  @NonNull
  public final EditText memberEtSmsCode;

  @NonNull
  public final ImageView memberIvPicCode;

  @NonNull
  public final RelativeLayout memberRlPicCode;

  @NonNull
  public final CodeCountTextView memberTvGetSmsCode;

  @NonNull
  public final TextView tvSmsHidePhone;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it has
   * already checked for null.
   */
  private MemberMobileLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText memberEtLoginAccount, @NonNull EditText memberEtPicCode,
      @NonNull EditText memberEtSmsCode, @NonNull ImageView memberIvPicCode,
      @NonNull RelativeLayout memberRlPicCode, @NonNull CodeCountTextView memberTvGetSmsCode,
      @NonNull TextView tvSmsHidePhone) {
    this.rootView = rootView;
    this.memberEtLoginAccount = memberEtLoginAccount;
    this.memberEtPicCode = memberEtPicCode;
    this.memberEtSmsCode = memberEtSmsCode;
    this.memberIvPicCode = memberIvPicCode;
    this.memberRlPicCode = memberRlPicCode;
    this.memberTvGetSmsCode = memberTvGetSmsCode;
    this.tvSmsHidePhone = tvSmsHidePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMobileLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMobileLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and the inflater is told not to
    // attach. When attaching, LayoutInflater.inflate returns the parent rather than the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.member_mobile_login_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMobileLoginLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.member_et_login_account;
      ClearableEditText memberEtLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (memberEtLoginAccount == null) {
        break missingId;
      }

      id = R.id.member_et_pic_code;
      EditText memberEtPicCode = ViewBindings.findChildViewById(rootView, id);
      if (memberEtPicCode == null) {
        break missingId;
      }

      id = R.id.member_et_sms_code;
      EditText memberEtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (memberEtSmsCode == null) {
        break missingId;
      }

      id = R.id.member_iv_pic_code;
      ImageView memberIvPicCode = ViewBindings.findChildViewById(rootView, id);
      if (memberIvPicCode == null) {
        break missingId;
      }

      id = R.id.member_rl_pic_code;
      RelativeLayout memberRlPicCode = ViewBindings.findChildViewById(rootView, id);
      if (memberRlPicCode == null) {
        break missingId;
      }

      id = R.id.member_tv_get_sms_code;
      CodeCountTextView memberTvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (memberTvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_hide_phone;
      TextView tvSmsHidePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsHidePhone == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MemberMobileLoginLayoutBinding((LinearLayout) rootView, memberEtLoginAccount,
          memberEtPicCode, memberEtSmsCode, memberIvPicCode, memberRlPicCode, memberTvGetSmsCode,
          tvSmsHidePhone);
    }
    // Only a break reaches this point, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into the full package:id/entry name; for example, a missing
    // tv_sms_hide_phone produces a message ending in id/tv_sms_hide_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
