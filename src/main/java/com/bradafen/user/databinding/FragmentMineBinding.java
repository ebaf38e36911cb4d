/*
 * Binds the fragment_mine layout under a RelativeLayout root, holding its header image, message
 * and setting icons, user-info containers, refresh layout, scroll view, list, text views and a
 * status-bar view. inflate creates the tree and hands it to bind. bind looks up each child by id
 * in a fixed order, nests a UserLayoutTopContentBinding for layout_top, and builds the binding
 * only if every lookup succeeds; the first missing id is reported in a NullPointerException.
 */
package com.bradafen.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradafen.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivMessageCenter;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Binding of the layout_top view rather than the view itself, built by
   * UserLayoutTopContentBinding.bind during this class's bind.
   */
  @NonNull
  public final UserLayoutTopContentBinding layoutTop;

  @NonNull
  public final RelativeLayout llUserinfo;

  @NonNull
  public final RecyclerView recyclerviewMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMessageCenter;

  /**
   * Same object as rootView; it is set from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so instances come only from bind, which sets every field to a found view.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHeader,
      @NonNull AppCompatImageView ivMessageCenter, @NonNull AppCompatImageView ivSetting,
      @NonNull UserLayoutTopContentBinding layoutTop, @NonNull RelativeLayout llUserinfo,
      @NonNull RecyclerView recyclerviewMine, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMessageCenter, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlUserInfo, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvMessageNum, @NonNull TextView tvUserName, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivMessageCenter = ivMessageCenter;
    this.ivSetting = ivSetting;
    this.layoutTop = layoutTop;
    this.llUserinfo = llUserinfo;
    this.recyclerviewMine = recyclerviewMine;
    this.refreshLayout = refreshLayout;
    this.rlMessageCenter = rlMessageCenter;
    this.rlParent = rlParent;
    this.rlUserInfo = rlUserInfo;
    this.scrollview = scrollview;
    this.tvMessageNum = tvMessageNum;
    this.tvUserName = tvUserName;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. addView below performs the attach, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the first
      // absent one in this sequence wins.
      id = R.id.ivHeader;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_message_center;
      AppCompatImageView ivMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenter == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Found as a plain View and passed to the nested bind below, which resolves its own
      // children.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly without reaching the
      // missingId message.
      UserLayoutTopContentBinding binding_layoutTop = UserLayoutTopContentBinding.bind(layoutTop);

      id = R.id.llUserinfo;
      RelativeLayout llUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.recyclerview_mine;
      RecyclerView recyclerviewMine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMine == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_message_center;
      RelativeLayout rlMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageCenter == null) {
        break missingId;
      }

      // rlParent is taken as the root itself; no id is set or checked, so it can never be the
      // reported missing view.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields; rootView and
      // rlParent receive the same RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, ivHeader, ivMessageCenter,
          ivSetting, binding_layoutTop, llUserinfo, recyclerviewMine, refreshLayout,
          rlMessageCenter, rlParent, rlUserInfo, scrollview, tvMessageNum, tvUserName,
          viewStatusBar);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into a name such as one ending in id/tv_user_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
