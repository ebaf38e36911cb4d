/*
 * Holds typed references to the activity_splash layout: its RelativeLayout root and the
 * ivSplashPicture ImageView. Both inflate overloads inflate the layout and attach it only when
 * asked. They then pass the root to bind, which finds the required child and either builds the
 * binding or throws.
 */
package com.bradafen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradafen.main.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSplashPicture;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSplashPicture) {
        this.rootView = rootView;
        this.ivSplashPicture = ivSplashPicture;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached, then calling addView, takes layout params from parent yet returns
        // the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view breaks out of this block to the single throw below, with id still holding
        // the id not found.
        missingId: {
            id = R.id.ivSplashPicture;
            ImageView ivSplashPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashPicture == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other view throws
            // ClassCastException.
            return new ActivitySplashBinding((RelativeLayout) rootView, ivSplashPicture);
        }
        // Converts the numeric id into its package:type/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
