package com.bradafen.videoplayer;

import android.os.Looper;
import android.view.View;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.mall.activity.DetailActivity;
import com.bradafen.mall.adapter.ProviderGoodsDetailAdapter;
import com.bradafen.mall.model.GoodsBannerModel;

import com.bradafen.videoplayer.player.VideoView;
import com.bradafen.videoplayer.ui.StandardVideoController;
import com.bradafen.videoplayer.ui.component.CompleteView;
import com.bradafen.videoplayer.ui.component.ErrorView;
import com.bradafen.videoplayer.ui.component.PrepareView;
import com.bradafen.videoplayer.ui.component.VodControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A goods video, played from the goods detail's banner; the player runs on Android's MediaPlayer, whose media Robolectric's shadow plays. */
@RunWith(RobolectricTestRunner.class)
public class GoodsVideoJobsTest extends AppTest {

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsVideoShowsPrepareTheControlsCompleteAndError() throws Exception {
        ARouter.getInstance().build("/goods/detail").withLong("mSpuId", 101).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        RecyclerView list = detail.findViewById(com.bradafen.mall.R.id.rv_list);
        ProviderGoodsDetailAdapter adapter = (ProviderGoodsDetailAdapter) list.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        String url = ((GoodsBannerModel) adapter.getData().get(0)).getBannerList().get(0).getUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 200));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(root, VideoView.class) != null;
        });
        VideoView<?> video = find(root, VideoView.class);
        PrepareView prepare = find(root, PrepareView.class);
        CompleteView complete = find(video, CompleteView.class);
        ErrorView error = find(video, ErrorView.class);
        VodControlView controls = find(video, VodControlView.class);
        StandardVideoController controller = find(video, StandardVideoController.class);
        assertEquals(View.VISIBLE, prepare.getVisibility());

        prepare.performClick();
        assertEquals(VideoView.STATE_PREPARING, video.getCurrentPlayState());
        assertEquals(View.VISIBLE, prepare.getVisibility());
        idle(300);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        assertEquals(View.GONE, prepare.getVisibility());

        video.pause();
        assertEquals(VideoView.STATE_PAUSED, video.getCurrentPlayState());
        // A tap on the video shows the controls.
        controller.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        controller.onTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        idle(400);
        assertEquals(View.VISIBLE, controls.getVisibility());

        video.start();
        idle(6000);
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, video.getCurrentPlayState());
        assertEquals(View.VISIBLE, complete.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        String broken = server.url() + "/h5/goods/missing.mp4";
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("no such video"));
        video.setUrl(broken);
        video.release();
        video.start();
        assertEquals(VideoView.STATE_ERROR, video.getCurrentPlayState());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, complete.getVisibility());
    }
}
