/*
 * Callback for taps on a title bar's left item, title and right item; only the left click must be
 * implemented.
 */
package com.bradafen.ui.title;

import android.view.View;

public interface OnTitleBarListener {

    /**
     * 点击左项时调用
     */
    void onLeftClick(View view);

    /**
     * 点击标题时调用
     */
    default void onTitleClick(View view) {
    }

    /**
     * 点击右项时调用
     */
    default void onRightClick(View view) {
    }

}
