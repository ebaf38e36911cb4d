/*
 * Shows a top-anchored description popup during a permission request and closes it when the
 * request ends. Method a lets the request go on at once. Method c schedules showDescription 350 ms
 * later on the main looper, tagged with this instance's lock object. Method b removes pending
 * posts with that tag and dismisses the popup, so if b runs within 350 ms of c, nothing appears.
 * The popupWindow field links showing and dismissing.
 */
package com.bradafen.home.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.q_2;
import com.bradafen.home.R;

import java.util.List;

/**
 * 自定义权限申请理由处理器（带动画）
 */
public final class PermissionRationaleHandler implements q_2 {


    /** 异步切换到主线程工具对象 */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 权限描述布局 */
    @Nullable
    private PopupWindow popupWindow;

    /**
     * Tags delayed posts on the static, shared handler so b removes only this instance's messages.
     */
    @NonNull
    private final Object lock = new Object();

    @Override
    public void a(@NonNull Activity activity, @NonNull List<String> permissions, @NonNull Runnable continueRequest, @NonNull Runnable breakRequest) {
        continueRequest.run();
    }

    @Override
    public void b(@NonNull Activity activity, @NonNull List<String> permissions) {
        // 从主线程中移除
        mainHandler.removeCallbacksAndMessages(lock);
        dismissPopup();
    }

    @Override
    public void c(@NonNull Activity activity, @NonNull List<String> permissions) {
        // 延迟 350 毫秒后显示权限描述
        Runnable runnable = () -> showDescription(activity, permissions);
        // The due time is on the uptime clock: called at uptime 10000, the runnable runs at 10350,
        // unless b removes it first.
        mainHandler.postAtTime(runnable, lock, SystemClock.uptimeMillis() + 350);
    }

    private void showDescription(Activity activity, List<String> permissions) {
        String desc = buildDescription(activity, permissions);
        // 显示权限描述布局
        showPopup(activity, desc);
    }

    private String buildDescription(@NonNull Activity activity, @NonNull List<String> permissions) {
        // The text is the same camera description whatever permissions are passed.
        return activity.getString(R.string.request_camera_desc);
    }

    private void dismissPopup() {
        if (popupWindow == null) {
            return;
        }

        if (!popupWindow.isShowing()) {
            return;
        }
        popupWindow.dismiss();
        // Cleared after dismiss so the next showPopup builds a fresh window.
        popupWindow = null;
    }

    private void showPopup(@NonNull Activity activity, @NonNull String desc) {
        // Closes a popup from an earlier request before the field is replaced.
        if (popupWindow != null) {
            dismissPopup();
        }
        // 页面正在结束或已销毁时不显示
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // The decor view is both the inflation parent, for layout params, and the anchor
            // passed to showAtLocation.
            ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
            View layout = LayoutInflater.from(activity).inflate(com.bradafen.common.R.layout.permission_description_popup, decorView, false);
            popupWindow = new PopupWindow(activity);
            popupWindow.setContentView(layout);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // A transparent background leaves only the inflated layout visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            View contentView = popupWindow.getContentView();
            TextView messageView = contentView.findViewById(com.bradafen.common.R.id.tv_permission_description_message);
            messageView.setText(desc);
            // Gravity.TOP with zero offsets pins it to the window's top edge, full width through
            // MATCH_PARENT.
            popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);

            // 当页面销毁的时候，对当前的弹窗进行强制销毁
            ActivityLifecycleHelper.dismissPopupOnDestroy(activity, popupWindow);
        }

    }
}
