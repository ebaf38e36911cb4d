/*
 * Binds the title bar layout by inflating it or wrapping an existing tree, then finding the back
 * image and the title text by id and keeping them with the root in final fields. Both inflate
 * overloads end in bind, which is the only caller of the private constructor, so every instance
 * has all of its views present.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenix.member.R;

public final class MemberTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView memberReturn;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  private MemberTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView memberReturn, @NonNull TextView memberTitle,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.memberReturn = memberReturn;
    this.memberTitle = memberTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself rather
    // than the parent, while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.member_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names exactly the first view that
    // was absent.
    int id;
    missingId: {
      id = R.id.member_return;
      ImageView memberReturn = ViewBindings.findChildViewById(rootView, id);
      if (memberReturn == null) {
        break missingId;
      }

      id = R.id.member_title;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      // The title layout is the root itself, so bind expects a RelativeLayout root; any other root
      // type fails at this cast.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new MemberTitleLayoutBinding((RelativeLayout) rootView, memberReturn, memberTitle,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
