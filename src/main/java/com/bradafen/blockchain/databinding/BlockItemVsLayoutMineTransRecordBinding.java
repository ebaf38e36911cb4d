/*
 * Keeps only the ShapeLinearLayout root of its layout and resolves no children. Both inflate
 * overloads go through bind, which checks for null and then casts.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bradafen.blockchain.R;

public final class BlockItemVsLayoutMineTransRecordBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Stores the root alone, since there are no child fields to fill.
   */
  private BlockItemVsLayoutMineTransRecordBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root stays detached until a caller adds it to a container.
   */
  @NonNull
  public static BlockItemVsLayoutMineTransRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemVsLayoutMineTransRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.block_item_vs_layout_mine_trans_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemVsLayoutMineTransRecordBinding bind(@NonNull View rootView) {
    // Nothing else touches rootView before the cast, so this check is the only null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ShapeLinearLayout, or it throws ClassCastException.
    return new BlockItemVsLayoutMineTransRecordBinding((ShapeLinearLayout) rootView);
  }
}
