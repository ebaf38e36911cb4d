/*
 * Holds typed references to the views of the member_login_layout2 layout, so callers reach them as
 * fields instead of searching the tree themselves. inflate builds the tree from that resource,
 * adds it to a parent only when asked, and hands the root to bind. bind looks up sixteen child
 * views by id in a fixed order and wraps the two nested login layouts in their own binding
 * objects. Only then does it call the private constructor, so a returned binding has every field
 * set, and a layout lacking any listed id fails inside bind rather than later when a field is
 * used.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberLoginLayout2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginTopLogo;

  /**
   * Stores the nested binding, not the container view; that layout's children are reached through
   * this object.
   */
  @NonNull
  public final MemberPwdLoginLayoutBinding layoutMobilePwd;

  @NonNull
  public final MemberMobileLoginLayoutBinding layoutMobileSms;

  @NonNull
  public final LinearLayout llForget;

  @NonNull
  public final LinearLayout llNewAccountRegister;

  @NonNull
  public final Button memberLoginBtn;

  @NonNull
  public final CheckBox memberLoginCb;

  @NonNull
  public final RelativeLayout memberLoginCustomView;

  @NonNull
  public final TextView memberLoginForget;

  @NonNull
  public final TextView memberLoginTitle;

  @NonNull
  public final ImageView memberReturn;

  @NonNull
  public final TextView memberTvPrivacy;

  @NonNull
  public final TextView tvMoreLoginType;

  @NonNull
  public final TextView tvNewAccountRegister;

  @NonNull
  public final View viewLoginStatusBar;

  @NonNull
  public final RelativeLayout yzmLoginInfoLayout;

  /**
   * Private, so every instance goes through bind's lookups first; it stores its arguments and
   * nothing else.
   */
  private MemberLoginLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginTopLogo, @NonNull MemberPwdLoginLayoutBinding layoutMobilePwd,
      @NonNull MemberMobileLoginLayoutBinding layoutMobileSms, @NonNull LinearLayout llForget,
      @NonNull LinearLayout llNewAccountRegister, @NonNull Button memberLoginBtn,
      @NonNull CheckBox memberLoginCb, @NonNull RelativeLayout memberLoginCustomView,
      @NonNull TextView memberLoginForget, @NonNull TextView memberLoginTitle,
      @NonNull ImageView memberReturn, @NonNull TextView memberTvPrivacy,
      @NonNull TextView tvMoreLoginType, @NonNull TextView tvNewAccountRegister,
      @NonNull View viewLoginStatusBar, @NonNull RelativeLayout yzmLoginInfoLayout) {
    this.rootView = rootView;
    this.ivLoginTopLogo = ivLoginTopLogo;
    this.layoutMobilePwd = layoutMobilePwd;
    this.layoutMobileSms = layoutMobileSms;
    this.llForget = llForget;
    this.llNewAccountRegister = llNewAccountRegister;
    this.memberLoginBtn = memberLoginBtn;
    this.memberLoginCb = memberLoginCb;
    this.memberLoginCustomView = memberLoginCustomView;
    this.memberLoginForget = memberLoginForget;
    this.memberLoginTitle = memberLoginTitle;
    this.memberReturn = memberReturn;
    this.memberTvPrivacy = memberTvPrivacy;
    this.tvMoreLoginType = tvMoreLoginType;
    this.tvNewAccountRegister = tvNewAccountRegister;
    this.viewLoginStatusBar = viewLoginStatusBar;
    this.yzmLoginInfoLayout = yzmLoginInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLoginLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the new root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLoginLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach set returns the parent instead of
    // the new root; the parent is still passed so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.member_login_layout2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLoginLayout2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds the id of the first view not found;
    // later ids are never tried.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // at its end means every lookup succeeded.
    missingId: {
      id = R.id.iv_login_top_logo;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of yielding null.
      ImageView ivLoginTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTopLogo == null) {
        break missingId;
      }

      id = R.id.layout_mobile_pwd;
      View layoutMobilePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobilePwd == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so a failure inside that
      // binding's own bind surfaces before the remaining ids here are checked.
      MemberPwdLoginLayoutBinding binding_layoutMobilePwd = MemberPwdLoginLayoutBinding.bind(layoutMobilePwd);

      id = R.id.layout_mobile_sms;
      View layoutMobileSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileSms == null) {
        break missingId;
      }
      // As with the other nested layout, the found view is passed to that binding class's bind and
      // the binding it returns is kept.
      MemberMobileLoginLayoutBinding binding_layoutMobileSms = MemberMobileLoginLayoutBinding.bind(layoutMobileSms);

      id = R.id.ll_forget;
      LinearLayout llForget = ViewBindings.findChildViewById(rootView, id);
      if (llForget == null) {
        break missingId;
      }

      id = R.id.ll_new_account_register;
      LinearLayout llNewAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (llNewAccountRegister == null) {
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

      id = R.id.tv_more_login_type;
      TextView tvMoreLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLoginType == null) {
        break missingId;
      }

      id = R.id.tv_new_account_register;
      TextView tvNewAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccountRegister == null) {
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new MemberLoginLayout2Binding((RelativeLayout) rootView, ivLoginTopLogo,
          binding_layoutMobilePwd, binding_layoutMobileSms, llForget, llNewAccountRegister,
          memberLoginBtn, memberLoginCb, memberLoginCustomView, memberLoginForget, memberLoginTitle,
          memberReturn, memberTvPrivacy, tvMoreLoginType, tvNewAccountRegister, viewLoginStatusBar,
          yzmLoginInfoLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // if member_login_cb is absent, id still holds that value and the message ends in
    // id/member_login_cb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
