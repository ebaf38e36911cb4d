/*
 * Wraps the inflated home page layout in an object whose final fields point at its views, so
 * callers reach each view without repeated lookups. Callers either go through inflate, which
 * inflates the layout resource and hands its root to bind, or call bind directly on a root they
 * already hold. The private constructor only stores the views that bind found. bind casts the root
 * to ConstraintLayout and looks up 24 descendant views by id in a fixed order. The first absent
 * view ends binding with an exception naming its id, and once built the object holds references
 * and changes no view state.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bradafen.home.R;
import com.bradafen.home.widget.HomeRefreshHeader;

public final class HomeFragmentHomePageBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot returns it, and clRoot refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, because bind passes the root view for both arguments; it is not a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final HomeRefreshHeader classicsHeader;

    @NonNull
    public final FrameLayout flList;

    @NonNull
    public final TwoLevelHeader header;

    /**
     * Declared as plain View, so bind accepts a view of any class under the home_search_bg id;
     * titleBg and viewStatusBar are typed the same way.
     */
    @NonNull
    public final View homeSearchBg;

    @NonNull
    public final AdapterViewFlipper hotSearchViewFlipper;

    @NonNull
    public final ImageView ivHomeLogo;

    @NonNull
    public final ImageView ivHomeScan;

    @NonNull
    public final ImageView ivHomeSlogan;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMessageCenter;

    @NonNull
    public final ImageView ivToTop;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final FrameLayout llTop;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final SmartRefreshLayout mainRefreshLayout;

    @NonNull
    public final ImageView mainSearchIcon;

    @NonNull
    public final RelativeLayout mainToolbar;

    @NonNull
    public final RelativeLayout rlBottomLogin;

    @NonNull
    public final RelativeLayout rlMessageCenter;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContent;

    @NonNull
    public final ImageView secondFloor;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvMessageNum;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final View viewStatusBar;

    /**
     * Only stores its arguments, and bind is its only caller, so every check happens before a
     * binding exists and a binding never holds a null view.
     */
    private HomeFragmentHomePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull HomeRefreshHeader classicsHeader,
            @NonNull FrameLayout flList, @NonNull TwoLevelHeader header,
            @NonNull View homeSearchBg, @NonNull AdapterViewFlipper hotSearchViewFlipper,
            @NonNull ImageView ivHomeLogo, @NonNull ImageView ivHomeScan,
            @NonNull ImageView ivHomeSlogan, @NonNull AppCompatImageView ivMessageCenter,
            @NonNull ImageView ivToTop, @NonNull ImageView ivTopBg, @NonNull FrameLayout llTop,
            @NonNull RecyclerView mainRecyclerView, @NonNull SmartRefreshLayout mainRefreshLayout,
            @NonNull ImageView mainSearchIcon, @NonNull RelativeLayout mainToolbar,
            @NonNull RelativeLayout rlBottomLogin, @NonNull RelativeLayout rlMessageCenter,
            @NonNull ConstraintLayout searchContent, @NonNull ImageView secondFloor,
            @NonNull View titleBg, @NonNull TextView tvMessageNum, @NonNull TextView tvSearch,
            @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.classicsHeader = classicsHeader;
        this.flList = flList;
        this.header = header;
        this.homeSearchBg = homeSearchBg;
        this.hotSearchViewFlipper = hotSearchViewFlipper;
        this.ivHomeLogo = ivHomeLogo;
        this.ivHomeScan = ivHomeScan;
        this.ivHomeSlogan = ivHomeSlogan;
        this.ivMessageCenter = ivMessageCenter;
        this.ivToTop = ivToTop;
        this.ivTopBg = ivTopBg;
        this.llTop = llTop;
        this.mainRecyclerView = mainRecyclerView;
        this.mainRefreshLayout = mainRefreshLayout;
        this.mainSearchIcon = mainSearchIcon;
        this.mainToolbar = mainToolbar;
        this.rlBottomLogin = rlBottomLogin;
        this.rlMessageCenter = rlMessageCenter;
        this.searchContent = searchContent;
        this.secondFloor = secondFloor;
        this.titleBg = titleBg;
        this.tvMessageNum = tvMessageNum;
        this.tvSearch = tvSearch;
        this.viewStatusBar = viewStatusBar;
    }

    /**
     * Returns the layout root typed as ConstraintLayout rather than View, so callers need no cast;
     * the same object is exposed as clRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere and its layout_ attributes
     * get no parent to build layout params from; the caller must add getRoot to a hierarchy
     * itself.
     */
    @NonNull
    public static HomeFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attachToParent is true, so the parent only supplies
        // layout params for the root and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.home_fragment_home_page, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // the root is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is not a ConstraintLayout or a found view's class does
     * not match its field, and NullPointerException naming the id if a required descendant is
     * missing.
     */
    @NonNull
    public static HomeFragmentHomePageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so its id can be reported.
        int id;
        // The labeled block lets each failed lookup jump past the constructor call to the error
        // path with id still holding the id just tried, without a flag or nested ifs. Example: if
        // fl_list and tv_search are both absent, fl_list is checked second and is the one
        // reported, because the tv_search lookup is never reached.
        missingId: {
            // The root itself serves as clRoot, so no lookup is needed, and this cast is the first
            // check that the root has the expected type.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.classics_header;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id; the cast fails only when a view is found whose class
            // does not match.
            HomeRefreshHeader classicsHeader = (HomeRefreshHeader) ViewBindings.findChildViewById(rootView, id);
            if (classicsHeader == null) {
                break missingId;
            }

            id = R.id.fl_list;
            FrameLayout flList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flList == null) {
                break missingId;
            }

            id = R.id.header;
            TwoLevelHeader header = (TwoLevelHeader) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.home_search_bg;
            // No cast for this id, so a view of any class passes the check.
            View homeSearchBg = ViewBindings.findChildViewById(rootView, id);
            if (homeSearchBg == null) {
                break missingId;
            }

            id = R.id.hot_search_view_flipper;
            AdapterViewFlipper hotSearchViewFlipper = (AdapterViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (hotSearchViewFlipper == null) {
                break missingId;
            }

            id = R.id.iv_home_logo;
            ImageView ivHomeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeLogo == null) {
                break missingId;
            }

            id = R.id.iv_home_scan;
            ImageView ivHomeScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeScan == null) {
                break missingId;
            }

            id = R.id.iv_home_slogan;
            ImageView ivHomeSlogan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeSlogan == null) {
                break missingId;
            }

            id = R.id.iv_message_center;
            AppCompatImageView ivMessageCenter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMessageCenter == null) {
                break missingId;
            }

            id = R.id.iv_to_top;
            ImageView ivToTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivToTop == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll_top;
            FrameLayout llTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.main_recycler_view;
            RecyclerView mainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRecyclerView == null) {
                break missingId;
            }

            id = R.id.main_refresh_layout;
            SmartRefreshLayout mainRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainRefreshLayout == null) {
                break missingId;
            }

            id = R.id.main_search_icon;
            ImageView mainSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainSearchIcon == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            RelativeLayout mainToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = R.id.rl_bottom_login;
            RelativeLayout rlBottomLogin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomLogin == null) {
                break missingId;
            }

            id = R.id.rl_message_center;
            RelativeLayout rlMessageCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMessageCenter == null) {
                break missingId;
            }

            id = R.id.search_content;
            androidx.constraintlayout.widget.ConstraintLayout searchContent = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.second_floor;
            ImageView secondFloor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondFloor == null) {
                break missingId;
            }

            id = R.id.title_bg;
            View titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView tvMessageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNum == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewStatusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Reached only when all 24 lookups returned non-null; the root is passed twice, once
            // as rootView and once as clRoot.
            return new HomeFragmentHomePageBinding((ConstraintLayout) rootView, clRoot,
                    classicsHeader, flList, header, homeSearchBg, hotSearchViewFlipper, ivHomeLogo,
                    ivHomeScan, ivHomeSlogan, ivMessageCenter, ivToTop, ivTopBg, llTop,
                    mainRecyclerView, mainRefreshLayout, mainSearchIcon, mainToolbar,
                    rlBottomLogin, rlMessageCenter, searchContent, secondFloor, titleBg,
                    tvMessageNum, tvSearch, viewStatusBar);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message shows something like id/fl_list instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the method's @NonNull result; a caller
        // that can live without a view has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
