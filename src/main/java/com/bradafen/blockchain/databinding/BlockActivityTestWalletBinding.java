/*
 * Binds the block_activity_test_wallet layout: a RelativeLayout root holding a password EditText,
 * a title bar, two ShapeTextView buttons and two TextViews for their results. inflate creates the
 * tree without attaching it to the parent, adds it by hand when asked, then passes the root to
 * bind. bind returns a fully populated instance or throws naming the first view it could not find.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bradafen.blockchain.R;
import com.bradafen.ui.title.TitleBar;

public final class BlockActivityTestWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGet;

  @NonNull
  public final TextView tvGetContent;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvSaveContent;

  private BlockActivityTestWalletBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPwd,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvGet, @NonNull TextView tvGetContent,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvSaveContent) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.titleBar = titleBar;
    this.tvGet = tvGet;
    this.tvGetContent = tvGetContent;
    this.tvSave = tvSave;
    this.tvSaveContent = tvSaveContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockActivityTestWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root, so the caller must place getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockActivityTestWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.block_activity_test_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockActivityTestWalletBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // et_pwd is checked first, so when several views are missing the message names et_pwd before
      // any later id.
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get;
      ShapeTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_get_content;
      TextView tvGetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGetContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_content;
      TextView tvSaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveContent == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout; otherwise this cast throws ClassCastException
      // after every lookup has succeeded.
      return new BlockActivityTestWalletBinding((RelativeLayout) rootView, etPwd, titleBar, tvGet,
          tvGetContent, tvSave, tvSaveContent);
    }
    // id still holds the value of the failed lookup, for example R.id.tv_save when only the save
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
