/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout. While the user drags, onMoving scales
 * the animation container up from zero. State changes set the status text and record whether a
 * refresh is running. start slides the two loading views apart and then swings them back and
 * forth, and onFinish or detaching from the window cancels those animations. The isRefreshing
 * flag, written only by onStateChanged, keeps drag scaling away from a running refresh.
 */
package com.bradafen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bradafen.common.R;

public class YufuRefreshAnimHeader extends SimpleComponent implements RefreshHeader {

    private View loadingAnimLeft;
    private View loadingAnimRight;
    private RelativeLayout llAnim;
    /**
     * True only while the state is Refreshing; onMoving reads it to skip scaling and stopping.
     */
    private boolean isRefreshing = false;
    private TextView mTvRefreshStatus;

    /**
     * Delegates first, then inflates and binds the views, so this path fills the fields that
     * onMoving and start read.
     */
    public YufuRefreshAnimHeader(Context context) {
        this(context, null);
        mContext = context;
        initView(context);
    }

    public YufuRefreshAnimHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private void initView(Context context) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Using this as the root attaches the layout to the header itself, so the lookups below
        // search its children.
        final View inflate = layoutInflater.inflate(R.layout.common_refresh_loading_anim, this);


        loadingAnimLeft = inflate.findViewById(R.id.loading_anim_left);
        loadingAnimRight = inflate.findViewById(R.id.loading_anim_right);
        llAnim = inflate.findViewById(R.id.ll_anim);
        mTvRefreshStatus = inflate.findViewById(R.id.refresh_status);
    }

    Context mContext;

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // Scaling runs only outside a refresh, so once Refreshing begins the loop keeps playing at
        // whatever size the container has.
        if (!isRefreshing) {
            stopAnima();
            // 前50像素不缩放，之后按下拉距离占头部高度的比例缩放
            offset = offset < 50 ? 0 : offset - 50;
            // Clamping to the header height keeps the scale at or below 1; with height 200,
            // offsets 50, 150 and 300 give scales 0, 0.5 and 1.
            offset = offset > height ? height : offset;
            float bai = offset / ((float) height);

            llAnim.setScaleX(bai);
            llAnim.setScaleY(bai);
            // Halving by shift centers the pivot (width 120 gives 60), so the container grows from
            // its middle.
            float centerX = llAnim.getWidth() >> 1;
            float centerY = llAnim.getHeight() >> 1;
            llAnim.setPivotX(centerX);
            llAnim.setPivotY(centerY);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, RefreshState newState) {
        // Set before the switch, so states without their own text still update the flag.
        isRefreshing = newState == RefreshState.Refreshing;
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTvRefreshStatus.setText("下拉刷新");
                break;
            case Refreshing:
                mTvRefreshStatus.setText("刷新中");
                break;
            case ReleaseToRefresh:
                mTvRefreshStatus.setText("释放刷新");
                break;
            case RefreshFinish:
                mTvRefreshStatus.setText("刷新完成");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;//是否支持水平滚动
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        stop();
        // Zero is handed back to the layout as this header's finish time.
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, loops set to repeat Integer.MAX_VALUE times would keep running on the
        // detached views.
        stopAnima();
    }

    protected void start() {
        // Over 300 ms the left view moves from its current translation to one of its own widths
        // left, and fillAfter holds it there; with translation 0 it moves from 0 to -1.
        Animation animationLeft = new TranslateAnimation(Animation.RELATIVE_TO_SELF, loadingAnimLeft.getTranslationX(), Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animationLeft.setDuration(300);
        animationLeft.setFillAfter(true);

        Animation animationLeft2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, loadingAnimLeft.getTranslationX() - 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animationLeft2.setDuration(600);
        animationLeft2.setRepeatCount(Integer.MAX_VALUE);
        // REVERSE makes each repeat run back the other way, so with translation 0 the view swings
        // between -1 and 1 widths every 600 ms.
        animationLeft2.setRepeatMode(Animation.REVERSE);
        animationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loop is chained on end so that it begins where the first slide stopped.
                loadingAnimLeft.startAnimation(animationLeft2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        loadingAnimLeft.startAnimation(animationLeft);

        // The right view mirrors the left. It slides one width right, then swings between 1 and -1
        // widths.
        Animation animationRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, loadingAnimLeft.getTranslationX(), Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animationRight.setDuration(300);
        animationRight.setFillAfter(true);

        Animation animationRight2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, loadingAnimRight.getTranslationX() + 1, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animationRight2.setDuration(600);
        animationRight2.setRepeatCount(Integer.MAX_VALUE);
        animationRight2.setRepeatMode(Animation.REVERSE);
        animationRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingAnimRight.startAnimation(animationRight2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loadingAnimRight.startAnimation(animationRight);

    }

    private void stopAnima() {
        // cancel stops the running animation, and clearAnimation then removes it, which drops the
        // offset that fillAfter held.
        if (loadingAnimLeft.getAnimation() != null) {
            loadingAnimLeft.getAnimation().cancel();
        }
        if (loadingAnimRight.getAnimation() != null) {
            loadingAnimRight.getAnimation().cancel();
        }
        loadingAnimLeft.clearAnimation();
        loadingAnimRight.clearAnimation();
    }

    protected void stop() {
        // onFinish reaches the cleanup through this method.
        stopAnima();
    }
}
