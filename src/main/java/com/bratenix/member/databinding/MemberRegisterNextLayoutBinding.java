/*
 * Binds the member_register_next_layout layout, whose root is a LinearLayout, to eight typed
 * children. These include two PassGuardEdit fields, each paired with a TextView, and the included
 * title layout wrapped in a MemberTitleLayoutBinding. Both inflate overloads hand the root to
 * bind, which looks up the children in a fixed order, starting with iv_step and ending with
 * viewLoginStatusBar. The first ID with no matching view is reported through a
 * NullPointerException carrying its resource name; otherwise the private constructor receives all
 * eight views.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.passguard.PassGuardEdit;

import com.bratenix.member.R;

public final class MemberRegisterNextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final TextView memberRegSetpwd;

  @NonNull
  public final PassGuardEdit memberRegSetpwdEt;

  @NonNull
  public final TextView memberRegSurepwd;

  @NonNull
  public final PassGuardEdit memberRegSurepwdEt;

  @NonNull
  public final Button memberRegisterSureBtn;

  /**
   * A nested binding built from the view with ID title_layout, held instead of that view.
   */
  @NonNull
  public final MemberTitleLayoutBinding titleLayout;

  /**
   * Typed as a plain View, so any view type at this ID is accepted.
   */
  @NonNull
  public final View viewLoginStatusBar;

  /**
   * The TextView and PassGuardEdit parameters alternate (memberRegSetpwd, memberRegSetpwdEt,
   * memberRegSurepwd, memberRegSurepwdEt). Swapping two same-typed arguments in bind's call would
   * still compile but would bind the wrong views.
   */
  private MemberRegisterNextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStep, @NonNull TextView memberRegSetpwd,
      @NonNull PassGuardEdit memberRegSetpwdEt, @NonNull TextView memberRegSurepwd,
      @NonNull PassGuardEdit memberRegSurepwdEt, @NonNull Button memberRegisterSureBtn,
      @NonNull MemberTitleLayoutBinding titleLayout, @NonNull View viewLoginStatusBar) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.memberRegSetpwd = memberRegSetpwd;
    this.memberRegSetpwdEt = memberRegSetpwdEt;
    this.memberRegSurepwd = memberRegSurepwd;
    this.memberRegSurepwdEt = memberRegSurepwdEt;
    this.memberRegisterSureBtn = memberRegisterSureBtn;
    this.titleLayout = titleLayout;
    this.viewLoginStatusBar = viewLoginStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRegisterNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done separately so that bind
    // receives the layout's root, since inflating with attach set to true would return the parent.
    View root = inflater.inflate(R.layout.member_register_next_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRegisterNextLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. If both
      // iv_step and member_register_sure_btn are absent, only iv_step is named.
      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.member_reg_setpwd;
      TextView memberRegSetpwd = ViewBindings.findChildViewById(rootView, id);
      if (memberRegSetpwd == null) {
        break missingId;
      }

      id = R.id.member_reg_setpwd_et;
      PassGuardEdit memberRegSetpwdEt = ViewBindings.findChildViewById(rootView, id);
      if (memberRegSetpwdEt == null) {
        break missingId;
      }

      id = R.id.member_reg_surepwd;
      TextView memberRegSurepwd = ViewBindings.findChildViewById(rootView, id);
      if (memberRegSurepwd == null) {
        break missingId;
      }

      id = R.id.member_reg_surepwd_et;
      PassGuardEdit memberRegSurepwdEt = ViewBindings.findChildViewById(rootView, id);
      if (memberRegSurepwdEt == null) {
        break missingId;
      }

      id = R.id.member_register_sure_btn;
      Button memberRegisterSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberRegisterSureBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called right after title_layout is found and before viewLoginStatusBar is checked. Its
      // result replaces the raw view in the constructor call.
      MemberTitleLayoutBinding binding_titleLayout = MemberTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new MemberRegisterNextLayoutBinding((LinearLayout) rootView, ivStep, memberRegSetpwd,
          memberRegSetpwdEt, memberRegSurepwd, memberRegSurepwdEt, memberRegisterSureBtn,
          binding_titleLayout, viewLoginStatusBar);
    }
    // Only a break reaches this point, so id holds the ID whose lookup returned null, and
    // getResourceName turns it into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
