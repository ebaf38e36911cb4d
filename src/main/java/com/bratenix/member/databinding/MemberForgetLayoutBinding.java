/*
 * Holds typed references to the views of layout R.layout.member_forget_layout: a LinearLayout
 * root, eleven children found by id, and one nested MemberTitleLayoutBinding. The inflate
 * overloads build the layout and pass its root to bind. bind searches the ids in a fixed order,
 * wraps the title_layout view with MemberTitleLayoutBinding.bind as soon as it is found, and then
 * continues. The first missing id stops the search and is reported by name. If every lookup
 * succeeds, the holder is built with all of them.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class MemberForgetLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final LinearLayout certnoLayout;

  @NonNull
  public final Button memberForgetBtn;

  @NonNull
  public final EditText memberForgetCodeEt;

  @NonNull
  public final TextView memberForgetNameTv;

  @NonNull
  public final ClearableEditText memberForgetPhoneEt;

  @NonNull
  public final CodeCountTextView memberForgetSendTv;

  @NonNull
  public final ClearableEditText memberFotgetIdnoEt;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout phoneRegLayout;

  /**
   * Holds the result of MemberTitleLayoutBinding.bind on the title_layout view, not the view
   * itself.
   */
  @NonNull
  public final MemberTitleLayoutBinding titleLayout;

  @NonNull
  public final View viewLoginStatusBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded and the title view
   * has been wrapped.
   */
  private MemberForgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authLayout, @NonNull LinearLayout certnoLayout,
      @NonNull Button memberForgetBtn, @NonNull EditText memberForgetCodeEt,
      @NonNull TextView memberForgetNameTv, @NonNull ClearableEditText memberForgetPhoneEt,
      @NonNull CodeCountTextView memberForgetSendTv, @NonNull ClearableEditText memberFotgetIdnoEt,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout phoneRegLayout,
      @NonNull MemberTitleLayoutBinding titleLayout, @NonNull View viewLoginStatusBar) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.certnoLayout = certnoLayout;
    this.memberForgetBtn = memberForgetBtn;
    this.memberForgetCodeEt = memberForgetCodeEt;
    this.memberForgetNameTv = memberForgetNameTv;
    this.memberForgetPhoneEt = memberForgetPhoneEt;
    this.memberForgetSendTv = memberForgetSendTv;
    this.memberFotgetIdnoEt = memberFotgetIdnoEt;
    this.nameLayout = nameLayout;
    this.phoneRegLayout = phoneRegLayout;
    this.titleLayout = titleLayout;
    this.viewLoginStatusBar = viewLoginStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberForgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberForgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.member_forget_layout, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at this layout so bind searches its
      // own children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberForgetLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Each of the twelve id lookups sets id first. For example, if the first five are found but
    // member_forget_phone_et is missing, the break leaves id at R.id.member_forget_phone_et and
    // the later ids are never searched.
    missingId: {
      id = R.id.auth_layout;
      LinearLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.certno_layout;
      LinearLayout certnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (certnoLayout == null) {
        break missingId;
      }

      id = R.id.member_forget_btn;
      Button memberForgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberForgetBtn == null) {
        break missingId;
      }

      id = R.id.member_forget_code_et;
      EditText memberForgetCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (memberForgetCodeEt == null) {
        break missingId;
      }

      id = R.id.member_forget_name_tv;
      TextView memberForgetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberForgetNameTv == null) {
        break missingId;
      }

      id = R.id.member_forget_phone_et;
      // The lookup's generic result is cast on assignment, so a view under this id that is not a
      // ClearableEditText throws ClassCastException instead of breaking out.
      ClearableEditText memberForgetPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (memberForgetPhoneEt == null) {
        break missingId;
      }

      id = R.id.member_forget_send_tv;
      // The same assignment cast applies: a view that is not a CodeCountTextView throws
      // ClassCastException here.
      CodeCountTextView memberForgetSendTv = ViewBindings.findChildViewById(rootView, id);
      if (memberForgetSendTv == null) {
        break missingId;
      }

      id = R.id.member_fotget_idno_et;
      ClearableEditText memberFotgetIdnoEt = ViewBindings.findChildViewById(rootView, id);
      if (memberFotgetIdnoEt == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_reg_layout;
      RelativeLayout phoneRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because it is handed straight to the nested binding rather than
      // stored.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the viewLoginStatusBar lookup, so any exception thrown by the nested bind
      // propagates unchanged from this method before the last id is checked.
      MemberTitleLayoutBinding binding_titleLayout = MemberTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw title view, into the titleLayout slot. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new MemberForgetLayoutBinding((LinearLayout) rootView, authLayout, certnoLayout,
          memberForgetBtn, memberForgetCodeEt, memberForgetNameTv, memberForgetPhoneEt,
          memberForgetSendTv, memberFotgetIdnoEt, nameLayout, phoneRegLayout, binding_titleLayout,
          viewLoginStatusBar);
    }
    // Names the id left by the failed step. Failures inside the nested bind never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing child is caught when binding, so callers never see a null
    // public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
