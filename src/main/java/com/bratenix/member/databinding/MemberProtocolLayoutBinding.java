/*
 * Binds the member_protocol_layout layout, whose root is a RelativeLayout, to three typed fields:
 * an X5WebView, a plain View and the included title layout. The title layout is wrapped in its own
 * MemberTitleLayoutBinding. Both inflate overloads end in bind, which checks each child in order
 * and throws a NullPointerException naming the first missing ID.
 */
package com.bratenix.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.webview.view.X5WebView;
import com.bratenix.member.R;

public final class MemberProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MemberTitleLayoutBinding titleLayout;

  @NonNull
  public final View viewLoginStatusBar;

  @NonNull
  public final X5WebView webview;

  private MemberProtocolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MemberTitleLayoutBinding titleLayout, @NonNull View viewLoginStatusBar,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.viewLoginStatusBar = viewLoginStatusBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens separately below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.member_protocol_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberProtocolLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs as soon as the title_layout view is found, before viewLoginStatusBar and webview are
      // checked. Its result, not the raw view, is what the constructor receives.
      MemberTitleLayoutBinding binding_titleLayout = MemberTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewLoginStatusBar;
      View viewLoginStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginStatusBar == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new MemberProtocolLayoutBinding((RelativeLayout) rootView, binding_titleLayout,
          viewLoginStatusBar, webview);
    }
    // Only a break reaches this point, so id still holds the ID that was not found. For example, a
    // layout without the webview child produces a message ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
