/*
 * Stand-in for SmartRefreshLayout's two-level header (refresh-header-two-level), which no registry
 * serves for androidx: wraps the refresh header inside it and, while enabled, turns a pull past
 * FLOOR_RATE times the header height into the "second floor" instead of a refresh.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class TwoLevelHeader extends SimpleComponent implements RefreshHeader {

    /** Called when the second floor opens; returning false closes it again. */
    public interface OnTwoLevelListener {
        boolean onTwoLevel(@NonNull RefreshLayout refreshLayout);
    }

    private static final float FLOOR_RATE = 1.9f;

    private boolean enableTwoLevel = true;
    private OnTwoLevelListener listener;
    private RefreshKernel kernel;
    private RefreshState state = RefreshState.None;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mWrappedView = child;
                mWrappedInternal = (RefreshHeader) child;
            }
        }
    }

    /** The header in the layout is this view, with the wrapped header inside it. */
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enable) {
        enableTwoLevel = enable;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        this.listener = listener;
        return this;
    }

    /** Closes the second floor. */
    public TwoLevelHeader finishTwoLevel() {
        if (kernel != null) {
            kernel.finishTwoLevel();
        }
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        super.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (!enableTwoLevel || !isDragging || kernel == null) {
            return;
        }
        if (percent >= FLOOR_RATE && state == RefreshState.ReleaseToRefresh) {
            kernel.setState(RefreshState.ReleaseToTwoLevel);
        } else if (percent < FLOOR_RATE && state == RefreshState.ReleaseToTwoLevel) {
            kernel.setState(RefreshState.ReleaseToRefresh);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        state = newState;
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.TwoLevelReleased && kernel != null) {
            kernel.startTwoLevel(listener == null || listener.onTwoLevel(refreshLayout));
        }
    }
}
