package com.bradafen.videoplayer;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bradafen.videoplayer.core.ijk.IjkPlayer;
import com.bradafen.videoplayer.player.VideoView;
import com.bradafen.videoplayer.ui.StandardVideoController;
import com.bradafen.videoplayer.ui.component.CompleteView;
import com.bradafen.videoplayer.ui.component.ErrorView;
import com.bradafen.videoplayer.ui.component.GestureView;
import com.bradafen.videoplayer.ui.component.PrepareView;
import com.bradafen.videoplayer.ui.component.VodControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A goods video, set up as the goods banner sets it up (the banner provider is not in the build yet):
 * the player runs on Android's MediaPlayer, whose media Robolectric's shadow plays.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsVideoJobsTest extends AppTest {

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void goodsVideoShowsPrepareTheControlsCompleteAndError() throws Exception {
        String url = server.url() + "/h5/goods/video-1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 200));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        VideoView<IjkPlayer> video = new VideoView<>(activity);
        StandardVideoController controller = new StandardVideoController(activity);
        CompleteView complete = new CompleteView(activity);
        ErrorView error = new ErrorView(activity);
        VodControlView controls = new VodControlView(activity);
        controller.addControlComponent(complete, error, controls, new GestureView(activity));
        controller.setCanChangePosition(true);
        video.setMute(true);
        video.setVideoController(controller);
        container.addView(video, 0);
        PrepareView prepare = new PrepareView(activity);
        controller.addControlComponent(prepare, true);
        video.setUrl(url);
        assertEquals(View.VISIBLE, prepare.getVisibility());

        prepare.setOnClickListener(v -> video.start());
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
