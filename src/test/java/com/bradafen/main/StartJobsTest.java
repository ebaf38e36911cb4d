package com.bradafen.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bradafen.base.utils.SpUtils;
import com.bradafen.main.activity.GuideActivity;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.main.activity.SplashActivity;
import com.bradafen.main.dialog.PrivacyAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the privacy agreement, the guide pages and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTest {

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksForTheAgreementAndDisagreeKeepsTheUserOut() {
        Activity splash = launch();
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
        assertNotEquals(Boolean.TRUE, SpUtils.INSTANCE.getBoolean("privacyAgreement", false));
    }

    @Test
    public void agreeLeadsThroughTheGuideToTheMainScreen() {
        Activity splash = launch();
        privacyDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(Boolean.TRUE, SpUtils.INSTANCE.getBoolean("privacyAgreement", false));
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class, classOf(toGuide));

        Activity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        idle();
        View join = guide.findViewById(R.id.btn_join);
        assertEquals(View.GONE, join.getVisibility());
        ViewPager2 pages = guide.findViewById(com.bradafen.ui.R.id.vp_main);
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        idle();
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        assertEquals(MainActivity.class, nextScreen(guide));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        SpUtils.INSTANCE.putBoolean("privacyAgreement", true);
        SpUtils.INSTANCE.putBoolean("isFirstIn", false);
        Activity splash = launch();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyAgreementDialog);
        assertEquals(MainActivity.class, nextScreen(splash));
    }
}
