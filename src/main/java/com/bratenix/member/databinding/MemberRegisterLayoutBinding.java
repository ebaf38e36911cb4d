/*
 * Binds the member_register_layout layout, whose root is a LinearLayout, to thirteen typed child
 * fields, one of them the included title layout wrapped in a MemberTitleLayoutBinding. Callers go
 * through inflate or straight to bind. bind looks up the children one by one, from iv_step_first
 * to viewLoginStatusBar, and stops at the first ID with no matching view, throwing a
 * NullPointerException with its resource name. Only when every lookup succeeds is the private
 * constructor called with all thirteen views.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class MemberRegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStepFirst;

  @NonNull
  public final CheckBox memberCb;

  @NonNull
  public final EditText memberRegCodeEt;

  @NonNull
  public final ClearableEditText memberRegPhoneEt;

  @NonNull
  public final EditText memberRegPiccodeEt;

  @NonNull
  public final ImageView memberRegPiccodeImg;

  @NonNull
  public final RelativeLayout memberRegPiccodeLayout;

  @NonNull
  public final Button memberRegisterBtn;

  @NonNull
  public final CodeCountTextView memberSendTv;

  @NonNull
  public final TextView memberTvPrivacy;

  @NonNull
  public final RelativeLayout phoneRegLayout;

  /**
   * A nested binding built from the view with ID title_layout; the raw view itself is not kept.
   */
  @NonNull
  public final MemberTitleLayoutBinding titleLayout;

  /**
   * Typed as a plain View, so any view type at this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLoginStatusBar;

  /**
   * Several parameters share a type: memberRegCodeEt and memberRegPiccodeEt are both EditText,
   * ivStepFirst and memberRegPiccodeImg are both ImageView, and there are two RelativeLayout
   * parameters. Swapping two same-typed arguments in bind's call would still compile but would
   * wire the wrong views to the fields.
   */
  private MemberRegisterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStepFirst, @NonNull CheckBox memberCb,
      @NonNull EditText memberRegCodeEt, @NonNull ClearableEditText memberRegPhoneEt,
      @NonNull EditText memberRegPiccodeEt, @NonNull ImageView memberRegPiccodeImg,
      @NonNull RelativeLayout memberRegPiccodeLayout, @NonNull Button memberRegisterBtn,
      @NonNull CodeCountTextView memberSendTv, @NonNull TextView memberTvPrivacy,
      @NonNull RelativeLayout phoneRegLayout, @NonNull MemberTitleLayoutBinding titleLayout,
      @NonNull View viewLoginStatusBar) {
    this.rootView = rootView;
    this.ivStepFirst = ivStepFirst;
    this.memberCb = memberCb;
    this.memberRegCodeEt = memberRegCodeEt;
    this.memberRegPhoneEt = memberRegPhoneEt;
    this.memberRegPiccodeEt = memberRegPiccodeEt;
    this.memberRegPiccodeImg = memberRegPiccodeImg;
    this.memberRegPiccodeLayout = memberRegPiccodeLayout;
    this.memberRegisterBtn = memberRegisterBtn;
    this.memberSendTv = memberSendTv;
    this.memberTvPrivacy = memberTvPrivacy;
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
  public static MemberRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. Passing true here would make inflate return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.member_register_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRegisterLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing, only the earliest
      // one in this sequence is reported.
      id = R.id.iv_step_first;
      ImageView ivStepFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivStepFirst == null) {
        break missingId;
      }

      id = R.id.member_cb;
      CheckBox memberCb = ViewBindings.findChildViewById(rootView, id);
      if (memberCb == null) {
        break missingId;
      }

      id = R.id.member_reg_code_et;
      EditText memberRegCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (memberRegCodeEt == null) {
        break missingId;
      }

      id = R.id.member_reg_phone_et;
      ClearableEditText memberRegPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneEt == null) {
        break missingId;
      }

      id = R.id.member_reg_piccode_et;
      EditText memberRegPiccodeEt = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPiccodeEt == null) {
        break missingId;
      }

      id = R.id.member_reg_piccode_img;
      ImageView memberRegPiccodeImg = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPiccodeImg == null) {
        break missingId;
      }

      id = R.id.member_reg_piccode_layout;
      RelativeLayout memberRegPiccodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPiccodeLayout == null) {
        break missingId;
      }

      id = R.id.member_register_btn;
      Button memberRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberRegisterBtn == null) {
        break missingId;
      }

      id = R.id.member_send_tv;
      CodeCountTextView memberSendTv = ViewBindings.findChildViewById(rootView, id);
      if (memberSendTv == null) {
        break missingId;
      }

      id = R.id.member_tv_privacy;
      TextView memberTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (memberTvPrivacy == null) {
        break missingId;
      }

      id = R.id.phone_reg_layout;
      RelativeLayout phoneRegLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called as soon as title_layout is found, ahead of the check for viewLoginStatusBar. The
      // resulting binding, not the raw view, is what the constructor receives.
      MemberTitleLayoutBinding binding_titleLayout = MemberTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root element is one; any other root
      // throws ClassCastException here.
      return new MemberRegisterLayoutBinding((LinearLayout) rootView, ivStepFirst, memberCb,
          memberRegCodeEt, memberRegPhoneEt, memberRegPiccodeEt, memberRegPiccodeImg,
          memberRegPiccodeLayout, memberRegisterBtn, memberSendTv, memberTvPrivacy, phoneRegLayout,
          binding_titleLayout, viewLoginStatusBar);
    }
    // Only a break reaches this point, leaving id set to the lookup that failed. For example, a
    // layout lacking member_register_btn produces a message ending in id/member_register_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
