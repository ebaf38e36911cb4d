/*
 * Binds the member_login_layout layout to typed fields. inflate creates the tree from that
 * resource and passes its root to bind, which resolves fifteen child views by id and then builds
 * the binding. The two nested login layouts are found as plain views and handed to their own
 * binding classes, and those nested bindings become fields here. Lookups run in a fixed order and
 * stop at the first absent id, which the thrown exception names; no instance is built unless every
 * lookup succeeds.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberLoginLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the same view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding made from the layout_mobile_pwd container, so its inner views are reached
   * through it.
   */
  @NonNull
  public final MemberPwdLoginLayoutBinding layoutMobilePwd;

  @NonNull
  public final MemberMobileLoginLayoutBinding layoutMobileSms;

  @NonNull
  public final ImageView memberIvLoginType;

  @NonNull
  public final RelativeLayout memberLlFindRegister;

  @NonNull
  public final Button memberLoginBtn;

  @NonNull
  public final CheckBox memberLoginCb;

  @NonNull
  public final RelativeLayout memberLoginCustomView;

  @NonNull
  public final TextView memberLoginForget;

  @NonNull
  public final TextView memberLoginRegister;

  @NonNull
  public final TextView memberLoginTitle;

  @NonNull
  public final ImageView memberReturn;

  @NonNull
  public final TextView memberTvPrivacy;

  @NonNull
  public final TextView tvLoginTypeTip;

  /**
   * Declared as plain View, so callers get only View methods without a cast, whatever class the
   * layout gives it.
   */
  @NonNull
  public final View viewLoginStatusBar;

  @NonNull
  public final RelativeLayout yzmLoginInfoLayout;

  /**
   * Reached only from bind after all lookups succeed, which is what lets every field be non-null.
   */
  private MemberLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MemberPwdLoginLayoutBinding layoutMobilePwd,
      @NonNull MemberMobileLoginLayoutBinding layoutMobileSms, @NonNull ImageView memberIvLoginType,
      @NonNull RelativeLayout memberLlFindRegister, @NonNull Button memberLoginBtn,
      @NonNull CheckBox memberLoginCb, @NonNull RelativeLayout memberLoginCustomView,
      @NonNull TextView memberLoginForget, @NonNull TextView memberLoginRegister,
      @NonNull TextView memberLoginTitle, @NonNull ImageView memberReturn,
      @NonNull TextView memberTvPrivacy, @NonNull TextView tvLoginTypeTip,
      @NonNull View viewLoginStatusBar, @NonNull RelativeLayout yzmLoginInfoLayout) {
    this.rootView = rootView;
    this.layoutMobilePwd = layoutMobilePwd;
    this.layoutMobileSms = layoutMobileSms;
    this.memberIvLoginType = memberIvLoginType;
    this.memberLlFindRegister = memberLlFindRegister;
    this.memberLoginBtn = memberLoginBtn;
    this.memberLoginCb = memberLoginCb;
    this.memberLoginCustomView = memberLoginCustomView;
    this.memberLoginForget = memberLoginForget;
    this.memberLoginRegister = memberLoginRegister;
    this.memberLoginTitle = memberLoginTitle;
    this.memberReturn = memberReturn;
    this.memberTvPrivacy = memberTvPrivacy;
    this.tvLoginTypeTip = tvLoginTypeTip;
    this.viewLoginStatusBar = viewLoginStatusBar;
    this.yzmLoginInfoLayout = yzmLoginInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the created root, not the parent,
    // comes back; the parent is still used to resolve layout params.
    View root = inflater.inflate(R.layout.member_login_layout, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLoginLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the throw below can report which one was missing.
    int id;
    // Leaving this block early skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.layout_mobile_pwd;
      // Found as a plain View first because bind needs the container view before the nested
      // binding can be made.
      View layoutMobilePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobilePwd == null) {
        break missingId;
      }
      // Made right after its container is found, so an exception from the nested bind comes before
      // the remaining lookups here.
      MemberPwdLoginLayoutBinding binding_layoutMobilePwd = MemberPwdLoginLayoutBinding.bind(layoutMobilePwd);

      id = R.id.layout_mobile_sms;
      View layoutMobileSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileSms == null) {
        break missingId;
      }
      MemberMobileLoginLayoutBinding binding_layoutMobileSms = MemberMobileLoginLayoutBinding.bind(layoutMobileSms);

      id = R.id.member_iv_login_type;
      // The assignment casts the found view to ImageView; a view of another class with this id
      // throws ClassCastException, not a missing-view error.
      ImageView memberIvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (memberIvLoginType == null) {
        break missingId;
      }

      id = R.id.member_ll_find_register;
      // The field type here is RelativeLayout, and the lookup casts to it whatever the id's name
      // suggests.
      RelativeLayout memberLlFindRegister = ViewBindings.findChildViewById(rootView, id);
      if (memberLlFindRegister == null) {
        break missingId;
      }

      id = R.id.member_login_btn;
      Button memberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginBtn == null) {
        break missingId;
      }

      id = R.id.member_login_cb;
      CheckBox memberLoginCb = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginCb == null) {
        break missingId;
      }

      id = R.id.member_login_custom_view;
      RelativeLayout memberLoginCustomView = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginCustomView == null) {
        break missingId;
      }

      id = R.id.member_login_forget;
      TextView memberLoginForget = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginForget == null) {
        break missingId;
      }

      id = R.id.member_login_register;
      TextView memberLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginRegister == null) {
        break missingId;
      }

      id = R.id.member_login_title;
      TextView memberLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginTitle == null) {
        break missingId;
      }

      id = R.id.member_return;
      ImageView memberReturn = ViewBindings.findChildViewById(rootView, id);
      if (memberReturn == null) {
        break missingId;
      }

      id = R.id.member_tv_privacy;
      TextView memberTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (memberTvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_login_type_tip;
      TextView tvLoginTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeTip == null) {
        break missingId;
      }

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      id = R.id.yzm_Login_info_layout;
      RelativeLayout yzmLoginInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (yzmLoginInfoLayout == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; this is checked only after every
      // child lookup has passed.
      return new MemberLoginLayoutBinding((RelativeLayout) rootView, binding_layoutMobilePwd,
          binding_layoutMobileSms, memberIvLoginType, memberLlFindRegister, memberLoginBtn,
          memberLoginCb, memberLoginCustomView, memberLoginForget, memberLoginRegister,
          memberLoginTitle, memberReturn, memberTvPrivacy, tvLoginTypeTip, viewLoginStatusBar,
          yzmLoginInfoLayout);
    }
    // The numeric id becomes a readable package:id/entry name; if tv_login_type_tip were the first
    // absent view, the message would end in id/tv_login_type_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either get a complete binding or this exception, never a null or partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
