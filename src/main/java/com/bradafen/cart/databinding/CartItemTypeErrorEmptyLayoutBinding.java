/*
 * Binds a layout whose binding holds only its root view, with no child fields. bind therefore does
 * no id lookups and cannot fail on a missing child; inflation follows the same
 * inflate-then-addView pattern as other bindings.
 */
package com.bradafen.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradafen.cart.R;

public final class CartItemTypeErrorEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CartItemTypeErrorEmptyLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemTypeErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemTypeErrorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_item_type_error_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemTypeErrorEmptyLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this test makes a null root fail here, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CartItemTypeErrorEmptyLayoutBinding(rootView);
  }
}
