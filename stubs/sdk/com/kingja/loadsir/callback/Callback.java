// Stand-in for the LoadSir library, which no registry serves: a page state (loading, empty, error...)
// whose view is inflated from the layout that onCreateView names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout id of this state's view. */
    protected abstract int onCreateView();

    /** Called when the state's view is clicked; returning true keeps the reload listener from running. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates a fresh view of this state, whose clicks go to onReloadEvent and then the listener. */
    public View createView(Context context, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
