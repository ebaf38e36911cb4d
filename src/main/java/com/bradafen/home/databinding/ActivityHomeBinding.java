/*
 * Wraps the root ConstraintLayout of the activity_home layout so callers can inflate or bind it
 * and reach the root through getRoot. No child views are looked up, so binding is just a null
 * check and a cast.
 */
package com.bradafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradafen.home.R;

public final class ActivityHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityHomeBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * A null view throws NullPointerException naming rootView, and a view that is not a
     * ConstraintLayout fails the cast with ClassCastException.
     */
    public static ActivityHomeBinding bind(View view) {
        if (view != null) {
            return new ActivityHomeBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);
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
