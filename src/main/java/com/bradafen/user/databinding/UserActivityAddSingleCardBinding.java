/*
 * Binds the user_activity_add_single_card layout: a RelativeLayout root holding two EditText
 * inputs, a scan icon, two LinearLayouts, a TitleBar, three TextViews and a TypefaceTextView. Both
 * inflate overloads build the tree and pass it to bind, which resolves each of the ten children by
 * id in a fixed order. bind constructs the binding only when all ten are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.ui.textview.TypefaceTextView;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.R;

public final class UserActivityAddSingleCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCardPwd;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCardPwdTitle;

  /**
   * Declared as a LinearLayout, so the view with id tv_des_title must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvDesTitle;

  @NonNull
  public final TextView tvService;

  /**
   * Typed as com.bradafen.ui.textview.TypefaceTextView, so the tv_submit view must be of that
   * class.
   */
  @NonNull
  public final TypefaceTextView tvSubmit;

  @NonNull
  public final TextView tvUserCardNumTitle;

  /**
   * Private; bind is the only way in, so every field holds a looked-up child.
   */
  private UserActivityAddSingleCardBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCardNum, @NonNull EditText etCardPwd, @NonNull ImageView ivScan,
      @NonNull LinearLayout llAddInfo, @NonNull TitleBar titleBar, @NonNull TextView tvCardPwdTitle,
      @NonNull LinearLayout tvDesTitle, @NonNull TextView tvService,
      @NonNull TypefaceTextView tvSubmit, @NonNull TextView tvUserCardNumTitle) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etCardPwd = etCardPwd;
    this.ivScan = ivScan;
    this.llAddInfo = llAddInfo;
    this.titleBar = titleBar;
    this.tvCardPwdTitle = tvCardPwdTitle;
    this.tvDesTitle = tvDesTitle;
    this.tvService = tvService;
    this.tvSubmit = tvSubmit;
    this.tvUserCardNumTitle = tvUserCardNumTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAddSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAddSingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView; with attachToParent true, a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.user_activity_add_single_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAddSingleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_card_pwd;
      EditText etCardPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCardPwd == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_add_info;
      LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Only the TitleBar reference is captured; no listener is set here.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card_pwd_title;
      TextView tvCardPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      LinearLayout tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TypefaceTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_card_num_title;
      TextView tvUserCardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCardNumTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RelativeLayout.
      return new UserActivityAddSingleCardBinding((RelativeLayout) rootView, etCardNum, etCardPwd,
          ivScan, llAddInfo, titleBar, tvCardPwdTitle, tvDesTitle, tvService, tvSubmit,
          tvUserCardNumTitle);
    }
    // id holds the last assigned lookup id. For example, if tv_service is absent, the first seven
    // lookups pass, id is R.id.tv_service, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
