// Stand-in for the LoadSir library, which no registry serves: switches one registered target
// between its content and its page states.
package com.kingja.loadsir.core;

import android.os.Looper;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        show(null);
    }

    public void showCallback(Class<? extends Callback> callback) {
        show(callback);
    }

    /** Hands the view of the given state to transport, e.g. to change its text or image. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), loadLayout.stateView(callback));
        return this;
    }

    private void show(final Class<? extends Callback> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadLayout.show(callback);
        } else {
            loadLayout.post(() -> loadLayout.show(callback));
        }
    }
}
