/*
 * Binds a layout with a RelativeLayout root that holds a ViewPagerIndicator, a PageMenuLayout and
 * a ConstraintLayout, found by the ids home_menu_indicator, home_menu_layout and menu_container.
 * inflate inflates the layout and passes its root to bind. bind searches for the three views in
 * that order and stops at the first absent one. The root has no public field of its own and is
 * reached only through getRoot.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.home.R;
import com.bradafen.ui.indicator.ViewPagerIndicator;
import com.bradafen.ui.pagemenu.PageMenuLayout;

public final class HomeItemTopComponentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPagerIndicator homeMenuIndicator;

    @NonNull
    public final PageMenuLayout homeMenuLayout;

    @NonNull
    public final ConstraintLayout menuContainer;

    private HomeItemTopComponentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPagerIndicator homeMenuIndicator, @NonNull PageMenuLayout homeMenuLayout,
            @NonNull ConstraintLayout menuContainer) {
        this.rootView = rootView;
        this.homeMenuIndicator = homeMenuIndicator;
        this.homeMenuLayout = homeMenuLayout;
        this.menuContainer = menuContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemTopComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTopComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout params; attaching is done by the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_item_top_component_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemTopComponentLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so its id can be reported.
        int id;
        // The root is not cast until the constructor call, so a root of the wrong type only
        // surfaces as ClassCastException after all three children have been found.
        missingId: {
            id = R.id.home_menu_indicator;
            ViewPagerIndicator homeMenuIndicator = (ViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (homeMenuIndicator == null) {
                break missingId;
            }

            id = R.id.home_menu_layout;
            PageMenuLayout homeMenuLayout = (PageMenuLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeMenuLayout == null) {
                break missingId;
            }

            id = R.id.menu_container;
            ConstraintLayout menuContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuContainer == null) {
                break missingId;
            }

            return new HomeItemTopComponentLayoutBinding((RelativeLayout) rootView,
                    homeMenuIndicator, homeMenuLayout, menuContainer);
        }
        // id names the failed lookup: if home_menu_indicator is found but home_menu_layout is not,
        // the message reports home_menu_layout, and menu_container is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
