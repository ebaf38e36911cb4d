/*
 * Holds typed references to the views of layout R.layout.dialog_select_login_type: a LinearLayout
 * root and seven children looked up by id. The inflate overloads build the layout and pass its
 * root to bind. bind looks up each child in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. All fields are final, so a built holder always points at
 * the same views.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class DialogSelectLoginTypeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFaceLogin;

  @NonNull
  public final LinearLayout llFingerPrintLogin;

  @NonNull
  public final LinearLayout llNewAccountRegister;

  @NonNull
  public final LinearLayout llOtherAccountLogin;

  @NonNull
  public final LinearLayout llPwdLogin;

  @NonNull
  public final LinearLayout llSmsLogin;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private DialogSelectLoginTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFaceLogin, @NonNull LinearLayout llFingerPrintLogin,
      @NonNull LinearLayout llNewAccountRegister, @NonNull LinearLayout llOtherAccountLogin,
      @NonNull LinearLayout llPwdLogin, @NonNull LinearLayout llSmsLogin,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llFaceLogin = llFaceLogin;
    this.llFingerPrintLogin = llFingerPrintLogin;
    this.llNewAccountRegister = llNewAccountRegister;
    this.llOtherAccountLogin = llOtherAccountLogin;
    this.llPwdLogin = llPwdLogin;
    this.llSmsLogin = llSmsLogin;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's own root rather than
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_select_login_type, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at this layout, so bind
      // searches the right subtree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLoginTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Each step sets id before its lookup. For example, if ll_face_login and ll_finger_print_login
    // are found but ll_new_account_register is not, the break leaves id at
    // R.id.ll_new_account_register.
    missingId: {
      id = R.id.ll_face_login;
      LinearLayout llFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFaceLogin == null) {
        break missingId;
      }

      id = R.id.ll_finger_print_login;
      LinearLayout llFingerPrintLogin = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPrintLogin == null) {
        break missingId;
      }

      id = R.id.ll_new_account_register;
      LinearLayout llNewAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (llNewAccountRegister == null) {
        break missingId;
      }

      id = R.id.ll_other_account_login;
      LinearLayout llOtherAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAccountLogin == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login;
      LinearLayout llPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLogin == null) {
        break missingId;
      }

      id = R.id.ll_sms_login;
      LinearLayout llSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new DialogSelectLoginTypeBinding((LinearLayout) rootView, llFaceLogin,
          llFingerPrintLogin, llNewAccountRegister, llOtherAccountLogin, llPwdLogin, llSmsLogin,
          tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required child is caught when binding, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
