/*
 * Wraps the block_item_filter_type_layout layout, whose root is a single ShapeTextView exposed
 * both as getRoot and as tvTab. inflate inflates against parent without attaching, adds the view
 * only when asked, then calls bind. bind rejects null and casts the root, with no child lookups.
 */
package com.bradafen.blockchain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bradafen.blockchain.R;

public final class BlockItemFilterTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTab;

  private BlockItemFilterTypeLayoutBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockItemFilterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockItemFilterTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_item_filter_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockItemFilterTypeLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected explicitly with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTab is the root itself; a root that is not a ShapeTextView throws ClassCastException here.
    ShapeTextView tvTab = (ShapeTextView) rootView;

    return new BlockItemFilterTypeLayoutBinding((ShapeTextView) rootView, tvTab);
  }
}
