/*
 * Binds the home fragment layout by inflating home_fragment_home_layout or taking an existing
 * root, looking up eight required child views by id and keeping them in final public fields beside
 * the root. Inflation goes through bind, so a missing child fails when the binding is created
 * rather than when it is first used. Lookups run in a fixed order and stop at the first missing
 * id, which is named in the thrown exception. The root itself must be a ConstraintLayout.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradafen.home.R;
import com.bradafen.ui.viewpager.NoScrollViewPager;

public final class HomeFragmentHomeLayoutBinding implements ViewBinding {
    public final FrameLayout flHomeContent;
    public final ImageView ivHomeMessage;
    public final ImageView ivHomeSearch;
    public final ConstraintLayout mainSearchLayout;
    public final ConstraintLayout mainToolbar;
    private final ConstraintLayout rootView;
    public final SlidingTabLayout tabLayout;
    public final TextView tvHomeLogo;
    public final NoScrollViewPager vpContent;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
     * null.
     */
    private HomeFragmentHomeLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, SlidingTabLayout slidingTabLayout, TextView textView, NoScrollViewPager noScrollViewPager) {
        this.rootView = constraintLayout;
        this.flHomeContent = frameLayout;
        this.ivHomeMessage = imageView;
        this.ivHomeSearch = imageView2;
        this.mainSearchLayout = constraintLayout2;
        this.mainToolbar = constraintLayout3;
        this.tabLayout = slidingTabLayout;
        this.tvHomeLogo = textView;
        this.vpContent = noScrollViewPager;
    }

    public static HomeFragmentHomeLayoutBinding bind(View view) {
        // holds the id of the view being looked up, reported if it is missing
        int viewId = R.id.fl_home_content;
        // Each nested lookup sets viewId before searching, so when a branch fails viewId still
        // holds the id that was not found; for example, if tab_layout is absent, the five earlier
        // views are found and the exception names tab_layout.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (frameLayout != null) {
            viewId = R.id.iv_home_message;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                viewId = R.id.iv_home_search;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (imageView2 != null) {
                    viewId = R.id.main_search_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                    if (constraintLayout != null) {
                        viewId = R.id.main_toolbar;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                        if (constraintLayout2 != null) {
                            viewId = R.id.tab_layout;
                            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, viewId);
                            if (slidingTabLayout != null) {
                                viewId = R.id.tv_home_logo;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView != null) {
                                    viewId = R.id.vp_content;
                                    NoScrollViewPager noScrollViewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, viewId);
                                    if (noScrollViewPager != null) {
                                        // The root view is cast, not searched, so a root of
                                        // another type throws ClassCastException instead of the
                                        // missing-view message.
                                        return new HomeFragmentHomeLayoutBinding((ConstraintLayout) view, frameLayout, imageView, imageView2, constraintLayout, constraintLayout2, slidingTabLayout, textView, noScrollViewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only by falling out of a failed branch; getResourceName turns the
        // numeric id back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates with no parent, so the inflated root gets no layout params from a container.
     */
    public static HomeFragmentHomeLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomeFragmentHomeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent supplies layout params
        // while the layout root itself is returned and bound. It is added by hand only when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.home_fragment_home_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
