/*
 * Binds a dialog layout that holds a text input, a title, a hint and an image beside it, two plain
 * views, and a bottom bar with cancel and confirm texts. Callers either inflate the layout or wrap
 * an existing tree. In both cases bind looks up all nine child views by id in a fixed order and
 * builds the binding only when every one of them is found. The root must be a LinearLayout, and
 * getRoot returns it.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberYzmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View autoLine;

  @NonNull
  public final LinearLayout commonDialogBottomLl;

  @NonNull
  public final TextView commonDialogCancelTv;

  @NonNull
  public final TextView commonDialogConfirmTv;

  @NonNull
  public final View commonDialogVerticalLine;

  @NonNull
  public final EditText loginAuthSmsEt;

  @NonNull
  public final TextView loginAuthSmsHint;

  @NonNull
  public final ImageView loginAuthSmsImg;

  @NonNull
  public final TextView loginAuthSmsTitle;

  private MemberYzmDialogBinding(@NonNull LinearLayout rootView, @NonNull View autoLine,
      @NonNull LinearLayout commonDialogBottomLl, @NonNull TextView commonDialogCancelTv,
      @NonNull TextView commonDialogConfirmTv, @NonNull View commonDialogVerticalLine,
      @NonNull EditText loginAuthSmsEt, @NonNull TextView loginAuthSmsHint,
      @NonNull ImageView loginAuthSmsImg, @NonNull TextView loginAuthSmsTitle) {
    this.rootView = rootView;
    this.autoLine = autoLine;
    this.commonDialogBottomLl = commonDialogBottomLl;
    this.commonDialogCancelTv = commonDialogCancelTv;
    this.commonDialogConfirmTv = commonDialogConfirmTv;
    this.commonDialogVerticalLine = commonDialogVerticalLine;
    this.loginAuthSmsEt = loginAuthSmsEt;
    this.loginAuthSmsHint = loginAuthSmsHint;
    this.loginAuthSmsImg = loginAuthSmsImg;
    this.loginAuthSmsTitle = loginAuthSmsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberYzmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberYzmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards makes the returned root the dialog layout rather
    // than the parent, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.member_yzm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberYzmDialogBinding bind(@NonNull View rootView) {
    // Records the id currently sought; a break leaves it at the first missing view, which the
    // message then names by resource name.
    int id;
    missingId: {
      // Views are checked in the order listed here; if several are missing, only the first of them
      // is reported.
      id = R.id.auto_line;
      View autoLine = ViewBindings.findChildViewById(rootView, id);
      if (autoLine == null) {
        break missingId;
      }

      id = R.id.common_dialog_bottom_ll;
      LinearLayout commonDialogBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogBottomLl == null) {
        break missingId;
      }

      id = R.id.common_dialog_cancel_tv;
      TextView commonDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm_tv;
      TextView commonDialogConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.common_dialog_vertical_line;
      View commonDialogVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogVerticalLine == null) {
        break missingId;
      }

      id = R.id.login_auth_sms_et;
      EditText loginAuthSmsEt = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthSmsEt == null) {
        break missingId;
      }

      id = R.id.login_auth_sms_hint;
      TextView loginAuthSmsHint = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthSmsHint == null) {
        break missingId;
      }

      id = R.id.login_auth_sms_img;
      ImageView loginAuthSmsImg = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthSmsImg == null) {
        break missingId;
      }

      id = R.id.login_auth_sms_title;
      TextView loginAuthSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthSmsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a tree with another root type throws
      // ClassCastException here even when all children exist.
      return new MemberYzmDialogBinding((LinearLayout) rootView, autoLine, commonDialogBottomLl,
          commonDialogCancelTv, commonDialogConfirmTv, commonDialogVerticalLine, loginAuthSmsEt,
          loginAuthSmsHint, loginAuthSmsImg, loginAuthSmsTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, for example one ending in id/auto_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
