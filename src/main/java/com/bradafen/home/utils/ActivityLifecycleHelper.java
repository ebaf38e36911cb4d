/*
 * Ties closing a Dialog or PopupWindow to the destruction of the Activity that shows it. Each
 * public method wraps the window in a DismissCallback and registers it for lifecycle events. On
 * Android 10 (Q) and later it registers on the Activity, and below that on the Application. When
 * the bound Activity is destroyed, the callback drops its reference and unregisters itself. Only
 * then does it run onDismiss, which closes the window if it is still showing.
 */
package com.bradafen.home.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Activity 生命周期工具类
 */
public final class ActivityLifecycleHelper {
    /**
     * 将一个 Dialog 和 Activity 绑定在一起
     */
    public static void dismissDialogOnDestroy(@NonNull Activity activity, @NonNull Dialog dialog) {
        addCallback(activity, new DismissCallback(activity) {

            @Override
            public void onDismiss() {
                // A window the user already closed is skipped, so dismiss is not called twice.
                if (!dialog.isShowing()) {
                    return;
                }
                dialog.dismiss();
            }
        });
    }

    public static void dismissPopupOnDestroy(@NonNull Activity activity, @NonNull PopupWindow popupWindow) {
        addCallback(activity, new DismissCallback(activity) {

            @Override
            public void onDismiss() {
                if (!popupWindow.isShowing()) {
                    return;
                }
                popupWindow.dismiss();
            }
        });
    }

    static void removeCallback(Activity activity, DismissCallback callback) {
        unregisterCallback(activity, callback);
    }

    private static void addCallback(@NonNull Activity activity, @NonNull DismissCallback callback) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29. Application-wide
        // registration reports every activity, which is why onActivityDestroyed compares
        // activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(callback);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(callback);
        }

    }

    /**
     * Must take the same branch as addCallback, or removal targets a list the callback was never
     * added to.
     */
    private static void unregisterCallback(@NonNull Activity activity, @NonNull DismissCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(callback);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(callback);
        }
    }
    /**
     * All lifecycle methods except onActivityDestroyed are final no-ops, so subclasses supply only
     * onDismiss.
     */
    private abstract static class DismissCallback implements Application.ActivityLifecycleCallbacks {

        @Nullable
        private Activity mActivity;

        private DismissCallback(@NonNull Activity activity) {
            mActivity = activity;
        }

        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public final void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public final void onActivityResumed(@NonNull Activity activity) {}

        @Override
        public final void onActivityPaused(@NonNull Activity activity) {}

        @Override
        public final void onActivityStopped(@NonNull Activity activity) {}

        @Override
        public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}


        @Override
        public final void onActivityDestroyed(@NonNull Activity activity) {
            // Under Application-wide registration this runs for every destroyed activity; other
            // activities are ignored.
            if (mActivity != activity) {
                return;
            }
            // Clearing first makes a repeated destroy event for this activity return early and
            // releases the destroyed Activity.
            mActivity = null;
            // Unregistering before onDismiss removes the callback even if dismissing throws.
            ActivityLifecycleHelper.removeCallback(activity, this);
            onDismiss();
        }

        public abstract void onDismiss();
    }
}
