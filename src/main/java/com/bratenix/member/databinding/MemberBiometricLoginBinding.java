/*
 * Holds typed references to the views of layout R.layout.member_biometric_login: a RelativeLayout
 * root and twelve children found by id. The inflate overloads build the layout and pass its root
 * to bind. bind looks up each child in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. If every lookup succeeds, bind passes all twelve children
 * to the private constructor. The fields are final and public, so callers reach the views directly
 * and the set never changes after binding.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberBiometricLoginBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind and the narrowed return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoginTopLogo;

  @NonNull
  public final LinearLayout llLoginContent;

  @NonNull
  public final LinearLayout llStartLayout;

  /**
   * Typed as Button, so bind throws ClassCastException if the view with this id is of an unrelated
   * class.
   */
  @NonNull
  public final Button memberLoginBtn;

  @NonNull
  public final TextView memberLoginCloseFace;

  @NonNull
  public final TextView memberLoginDesc;

  @NonNull
  public final TextView memberLoginTitle;

  @NonNull
  public final ImageView memberReturn;

  @NonNull
  public final TextView memberUserName;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMoreLoginType;

  /**
   * Declared as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View viewLoginStatusBar;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any null
   * child.
   */
  private MemberBiometricLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLoginTopLogo, @NonNull LinearLayout llLoginContent,
      @NonNull LinearLayout llStartLayout, @NonNull Button memberLoginBtn,
      @NonNull TextView memberLoginCloseFace, @NonNull TextView memberLoginDesc,
      @NonNull TextView memberLoginTitle, @NonNull ImageView memberReturn,
      @NonNull TextView memberUserName, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvMoreLoginType, @NonNull View viewLoginStatusBar) {
    this.rootView = rootView;
    this.ivLoginTopLogo = ivLoginTopLogo;
    this.llLoginContent = llLoginContent;
    this.llStartLayout = llStartLayout;
    this.memberLoginBtn = memberLoginBtn;
    this.memberLoginCloseFace = memberLoginCloseFace;
    this.memberLoginDesc = memberLoginDesc;
    this.memberLoginTitle = memberLoginTitle;
    this.memberReturn = memberReturn;
    this.memberUserName = memberUserName;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMoreLoginType = tvMoreLoginType;
    this.viewLoginStatusBar = viewLoginStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root, not parent. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.member_biometric_login, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at this layout so bind searches its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBiometricLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // There are twelve lookups in field order, and each one sets id first. For example, if the
    // first four views are found but member_login_close_face is missing, the break leaves id at
    // R.id.member_login_close_face and nothing later is searched.
    missingId: {
      id = R.id.iv_login_top_logo;
      ImageView ivLoginTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTopLogo == null) {
        break missingId;
      }

      id = R.id.ll_login_content;
      LinearLayout llLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginContent == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.member_login_btn;
      Button memberLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginBtn == null) {
        break missingId;
      }

      id = R.id.member_login_close_face;
      TextView memberLoginCloseFace = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginCloseFace == null) {
        break missingId;
      }

      id = R.id.member_login_desc;
      TextView memberLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (memberLoginDesc == null) {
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

      id = R.id.member_user_name;
      TextView memberUserName = ViewBindings.findChildViewById(rootView, id);
      if (memberUserName == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_login_type;
      TextView tvMoreLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLoginType == null) {
        break missingId;
      }

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a RelativeLayout.
      return new MemberBiometricLoginBinding((RelativeLayout) rootView, ivLoginTopLogo,
          llLoginContent, llStartLayout, memberLoginBtn, memberLoginCloseFace, memberLoginDesc,
          memberLoginTitle, memberReturn, memberUserName, tvLoginTitle, tvMoreLoginType,
          viewLoginStatusBar);
    }
    // Converts the numeric id left by the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means callers never see a half-filled holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
