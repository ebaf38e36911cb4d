/*
 * Binds the member_pwd_login_layout layout, whose root is a LinearLayout, to six typed child
 * fields, among them a PassGuardEdit, a ClearableEditText and a CodeCountTextView. Either inflate
 * overload leads to bind, which looks up the children in the order the fields are declared. If an
 * ID has no match, bind throws a NullPointerException naming it. The private constructor is called
 * only after all six lookups succeed.
 */
package com.bratenix.member.databinding;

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

import cn.passguard.PassGuardEdit;

import com.bratenix.core.view.CodeCountTextView;
import com.bratenix.member.R;
import com.bratenix.member.view.ClearableEditText;

public final class MemberPwdLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID member_et_get_security_sms_code but typed as CodeCountTextView, not as an
   * EditText.
   */
  @NonNull
  public final CodeCountTextView memberEtGetSecuritySmsCode;

  @NonNull
  public final PassGuardEdit memberEtPwd;

  @NonNull
  public final ClearableEditText memberEtPwdLoginAccount;

  @NonNull
  public final EditText memberEtPwdLoginSecurityCode;

  @NonNull
  public final RelativeLayout memberRlPwdLoginSecurityCode;

  @NonNull
  public final TextView tvPwdHidePhone;

  /**
   * Private; instances come only from bind, which passes the arguments in the same order as these
   * parameters.
   */
  private MemberPwdLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CodeCountTextView memberEtGetSecuritySmsCode, @NonNull PassGuardEdit memberEtPwd,
      @NonNull ClearableEditText memberEtPwdLoginAccount,
      @NonNull EditText memberEtPwdLoginSecurityCode,
      @NonNull RelativeLayout memberRlPwdLoginSecurityCode, @NonNull TextView tvPwdHidePhone) {
    this.rootView = rootView;
    this.memberEtGetSecuritySmsCode = memberEtGetSecuritySmsCode;
    this.memberEtPwd = memberEtPwd;
    this.memberEtPwdLoginAccount = memberEtPwdLoginAccount;
    this.memberEtPwdLoginSecurityCode = memberEtPwdLoginSecurityCode;
    this.memberRlPwdLoginSecurityCode = memberRlPwdLoginSecurityCode;
    this.tvPwdHidePhone = tvPwdHidePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPwdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPwdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which is
    // what bind must receive; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.member_pwd_login_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPwdLoginLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. If both
      // member_et_pwd and tv_pwd_hide_phone are absent, the message names member_et_pwd, because
      // its check comes first.
      id = R.id.member_et_get_security_sms_code;
      CodeCountTextView memberEtGetSecuritySmsCode = ViewBindings.findChildViewById(rootView, id);
      if (memberEtGetSecuritySmsCode == null) {
        break missingId;
      }

      id = R.id.member_et_pwd;
      PassGuardEdit memberEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (memberEtPwd == null) {
        break missingId;
      }

      id = R.id.member_et_pwd_login_account;
      ClearableEditText memberEtPwdLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (memberEtPwdLoginAccount == null) {
        break missingId;
      }

      id = R.id.member_et_pwd_login_security_code;
      EditText memberEtPwdLoginSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (memberEtPwdLoginSecurityCode == null) {
        break missingId;
      }

      id = R.id.member_rl_pwd_login_security_code;
      RelativeLayout memberRlPwdLoginSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (memberRlPwdLoginSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_pwd_hide_phone;
      TextView tvPwdHidePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdHidePhone == null) {
        break missingId;
      }

      // Succeeds only if the root element is a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new MemberPwdLoginLayoutBinding((LinearLayout) rootView, memberEtGetSecuritySmsCode,
          memberEtPwd, memberEtPwdLoginAccount, memberEtPwdLoginSecurityCode,
          memberRlPwdLoginSecurityCode, tvPwdHidePhone);
    }
    // Only a break reaches this point, so id holds the failed lookup's ID, which is converted to
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
