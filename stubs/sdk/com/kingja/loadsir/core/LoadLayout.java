// Stand-in for the LoadSir library, which no registry serves: the container that shows the wrapped
// content or the view of the current page state.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private View successView;

    LoadLayout(Context context, List<Callback> callbacks, Callback.OnReloadListener listener) {
        super(context);
        this.callbacks = callbacks;
        this.listener = listener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The view of the given state, inflated and added (hidden) on first use. */
    View stateView(Class<? extends Callback> state) {
        View view = stateViews.get(state);
        if (view == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass() == state) {
                    view = callback.createView(getContext(), listener);
                    break;
                }
            }
            if (view == null) {
                throw new IllegalArgumentException("No LoadSir callback registered for " + state.getName());
            }
            view.setVisibility(GONE);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(state, view);
        }
        return view;
    }

    /** Shows the view of state, or the content when state is null. */
    void show(Class<? extends Callback> state) {
        View shown = state == null ? successView : stateView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
