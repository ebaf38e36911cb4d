/*
 * Wraps the block_base_layout_loading layout, exposing its LinearLayout root both as getRoot and
 * as llLoading. inflate inflates against parent without attaching, adds the view only when asked,
 * then calls bind. bind checks for null and casts, with no child lookups.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.blockchain.R;

public final class BlockBaseLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  private BlockBaseLayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockBaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockBaseLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.block_base_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockBaseLayoutLoadingBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout llLoading = (LinearLayout) rootView;

    return new BlockBaseLayoutLoadingBinding((LinearLayout) rootView, llLoading);
  }
}
