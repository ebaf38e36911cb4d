/*
 * Binds member_middle_title_layout, whose root is a LinearLayout holding two sets of three views
 * with matching id patterns: a RelativeLayout container, a TextView and a plain View. inflate
 * creates the tree and passes the root to bind, which first casts the root and then resolves six
 * children by id. The root is exposed twice, through getRoot and as memberMiddleLayout, and both
 * refer to the same object.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberMiddleTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind fills it with the root itself, so it is identical to getRoot.
   */
  @NonNull
  public final LinearLayout memberMiddleLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View memberPwdloginImg;

  @NonNull
  public final RelativeLayout memberPwdloginTitleLayout;

  @NonNull
  public final TextView memberPwdloginTv;

  @NonNull
  public final View memberYzmloginImg;

  @NonNull
  public final RelativeLayout memberYzmloginTitleLayout;

  @NonNull
  public final TextView memberYzmloginTv;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private MemberMiddleTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memberMiddleLayout, @NonNull View memberPwdloginImg,
      @NonNull RelativeLayout memberPwdloginTitleLayout, @NonNull TextView memberPwdloginTv,
      @NonNull View memberYzmloginImg, @NonNull RelativeLayout memberYzmloginTitleLayout,
      @NonNull TextView memberYzmloginTv) {
    this.rootView = rootView;
    this.memberMiddleLayout = memberMiddleLayout;
    this.memberPwdloginImg = memberPwdloginImg;
    this.memberPwdloginTitleLayout = memberPwdloginTitleLayout;
    this.memberPwdloginTv = memberPwdloginTv;
    this.memberYzmloginImg = memberYzmloginImg;
    this.memberYzmloginTitleLayout = memberYzmloginTitleLayout;
    this.memberYzmloginTv = memberYzmloginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberMiddleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberMiddleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the new root is returned rather than the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.member_middle_title_layout, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberMiddleTitleLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child id is present.
    LinearLayout memberMiddleLayout = (LinearLayout) rootView;

    // Updated before each lookup, so an early exit leaves the first missing id here for the
    // message.
    int id;
    // A failed lookup breaks to the throw below; the constructor runs only when all six children
    // are found.
    missingId: {
      id = R.id.member_pwdlogin_img;
      // The found view is cast to the declared type on assignment; a wrong view class throws
      // ClassCastException rather than yielding null.
      View memberPwdloginImg = ViewBindings.findChildViewById(rootView, id);
      if (memberPwdloginImg == null) {
        break missingId;
      }

      id = R.id.member_pwdlogin_title_layout;
      RelativeLayout memberPwdloginTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPwdloginTitleLayout == null) {
        break missingId;
      }

      id = R.id.member_pwdlogin_tv;
      TextView memberPwdloginTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPwdloginTv == null) {
        break missingId;
      }

      id = R.id.member_yzmlogin_img;
      View memberYzmloginImg = ViewBindings.findChildViewById(rootView, id);
      if (memberYzmloginImg == null) {
        break missingId;
      }

      id = R.id.member_yzmlogin_title_layout;
      RelativeLayout memberYzmloginTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberYzmloginTitleLayout == null) {
        break missingId;
      }

      id = R.id.member_yzmlogin_tv;
      TextView memberYzmloginTv = ViewBindings.findChildViewById(rootView, id);
      if (memberYzmloginTv == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside memberMiddleLayout, so both fields hold
      // the same view.
      return new MemberMiddleTitleLayoutBinding((LinearLayout) rootView, memberMiddleLayout,
          memberPwdloginImg, memberPwdloginTitleLayout, memberPwdloginTv, memberYzmloginImg,
          memberYzmloginTitleLayout, memberYzmloginTv);
    }
    // Converts the numeric id to a package:id/entry name; if member_yzmlogin_tv is the first
    // absent view, the message ends in id/member_yzmlogin_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
