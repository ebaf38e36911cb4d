/*
 * Binds the block_base_loading_dialog_layout layout, whose LinearLayout root is exposed both as
 * colossusCustomProgressDialog and through getRoot, together with one ProgressBar found by id.
 * inflate creates the layout, optionally attaches it to parent and calls bind. bind casts the root
 * first, then looks up dialog_progress_layout_pb_message. It throws a NullPointerException naming
 * that id if the lookup returns null.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.blockchain.R;

public final class BlockBaseLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colossusCustomProgressDialog;

  @NonNull
  public final ProgressBar dialogProgressLayoutPbMessage;

  private BlockBaseLoadingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colossusCustomProgressDialog,
      @NonNull ProgressBar dialogProgressLayoutPbMessage) {
    this.rootView = rootView;
    this.colossusCustomProgressDialog = colossusCustomProgressDialog;
    this.dialogProgressLayoutPbMessage = dialogProgressLayoutPbMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBaseLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout's own root, which bind expects; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.block_base_loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBaseLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast comes before the only lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the progress bar exists.
      LinearLayout colossusCustomProgressDialog = (LinearLayout) rootView;

      id = R.id.dialog_progress_layout_pb_message;
      ProgressBar dialogProgressLayoutPbMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressLayoutPbMessage == null) {
        break missingId;
      }

      return new BlockBaseLoadingDialogLayoutBinding((LinearLayout) rootView,
          colossusCustomProgressDialog, dialogProgressLayoutPbMessage);
    }
    // Only one lookup can break out of the block, so id here is always
    // R.id.dialog_progress_layout_pb_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
