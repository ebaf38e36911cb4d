/*
 * Holds typed references to the views of layout R.layout.member_common_dialog: a LinearLayout root
 * and five children found by id. inflate builds the layout, attaches it to a parent only when
 * asked, and then calls bind. bind checks the five ids in a fixed order and throws with the name
 * of the first missing one.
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

public final class MemberCommonDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtnContent;

  @NonNull
  public final TextView memberCommonDialogBtn;

  @NonNull
  public final TextView memberCommonDialogBtnCancel;

  @NonNull
  public final TextView memberCommonDialogContent;

  @NonNull
  public final TextView memberCommonDialogTitle;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private MemberCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBtnContent, @NonNull TextView memberCommonDialogBtn,
      @NonNull TextView memberCommonDialogBtnCancel, @NonNull TextView memberCommonDialogContent,
      @NonNull TextView memberCommonDialogTitle) {
    this.rootView = rootView;
    this.llBtnContent = llBtnContent;
    this.memberCommonDialogBtn = memberCommonDialogBtn;
    this.memberCommonDialogBtnCancel = memberCommonDialogBtnCancel;
    this.memberCommonDialogContent = memberCommonDialogContent;
    this.memberCommonDialogTitle = memberCommonDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return this layout's root even when a parent is given. That
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.member_common_dialog, parent, false);
    if (attachToParent) {
      // The manual add keeps root as this layout's own view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCommonDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Each step records its id before searching. For example, if ll_btn_content and
    // member_common_dialog_btn are found but member_common_dialog_btn_cancel is not, id holds
    // R.id.member_common_dialog_btn_cancel at the break.
    missingId: {
      id = R.id.ll_btn_content;
      LinearLayout llBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContent == null) {
        break missingId;
      }

      id = R.id.member_common_dialog_btn;
      TextView memberCommonDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (memberCommonDialogBtn == null) {
        break missingId;
      }

      id = R.id.member_common_dialog_btn_cancel;
      TextView memberCommonDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (memberCommonDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.member_common_dialog_content;
      TextView memberCommonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (memberCommonDialogContent == null) {
        break missingId;
      }

      id = R.id.member_common_dialog_title;
      TextView memberCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCommonDialogTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new MemberCommonDialogBinding((LinearLayout) rootView, llBtnContent,
          memberCommonDialogBtn, memberCommonDialogBtnCancel, memberCommonDialogContent,
          memberCommonDialogTitle);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails at bind time rather than leaving a null public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
