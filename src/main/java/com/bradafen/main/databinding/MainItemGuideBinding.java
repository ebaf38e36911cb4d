/*
 * Holds typed references to the main_item_guide layout: its LinearLayout root, the ImageView
 * iv_guide and llParent. The inflate overloads inflate the layout unattached, add it only when
 * asked, then call bind. bind fails only when iv_guide is missing, because llParent needs no
 * lookup.
 */
package com.bradafen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.main.R;

public final class MainItemGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final LinearLayout llParent;

    private MainItemGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
            @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the parent's layout params and returns the layout root
        // itself.
        View root = inflater.inflate(R.layout.main_item_guide, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Only the iv_guide lookup can leave this block early and reach the throw.
        missingId: {
            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            // llParent is the root view itself, so getRoot() and llParent return the same object.
            LinearLayout llParent = (LinearLayout) rootView;

            // A root that is not a LinearLayout throws ClassCastException on these casts.
            return new MainItemGuideBinding((LinearLayout) rootView, ivGuide, llParent);
        }
        // Turns the missing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
