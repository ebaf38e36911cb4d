package cn.bradafen.stages;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradafen.base.utils.SpUtils;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.main.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.bradafen.stages.device.AndroidKeyStoreStandIn;
import cn.bradafen.stages.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app: the stand-in server is up and the app's base URLs point at it
 * from the Application's start ({@link StandInServerFirst}), ARouter has its route index, and the
 * Koin container that each test's Application starts is closed after the test (on a device the
 * Application starts once a process).
 */
public abstract class AppTest {
    protected StandInServer server;
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { opened.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { opened.remove(activity); }
        });
        server = StandInServerFirst.server;
        AndroidKeyStoreStandIn.install();
        RouteIndex.load(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the condition holds: requests run on background threads and
     * answer on the main thread.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Starts the app from its launcher, as a user who has agreed to the privacy policy and seen the
     * guide, and runs it to the main screen.
     */
    protected static MainActivity launchToMainScreen() throws InterruptedException {
        SpUtils.INSTANCE.putBoolean("privacyAgreement", true);
        SpUtils.INSTANCE.putBoolean("isFirstIn", false);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The next screen that the app starts, waiting until it has started one. */
    protected static Intent awaitStarted() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text view under root that shows this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until root, laid out on a 1080x1920 screen, shows the text in a row of a list, and taps that row. */
    protected static void tapRow(View root, String text) throws InterruptedException {
        View[] shown = new View[1];
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (shown[0] = find(root, text)) != null;
        });
        View row = shown[0];
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Each view is shown whole on the screen, and none lies over another, as a user sees them. */
    protected static void assertShownWholeAndApart(List<? extends View> views) {
        List<Rect> shown = new ArrayList<>();
        for (View view : views) {
            Rect onScreen = new Rect();
            assertTrue(view.isShown() && view.getGlobalVisibleRect(onScreen));
            assertEquals(view.getWidth() + "x" + view.getHeight(), onScreen.width() + "x" + onScreen.height());
            for (Rect other : shown) {
                assertFalse(Rect.intersects(onScreen, other));
            }
            shown.add(onScreen);
        }
    }

    /**
     * The screens a test opened are closed and requests still on their way cancelled, so nothing of
     * this test reaches the next test's server, screens and user.
     */
    @After
    public void closeKoin() {
        for (Activity activity : new ArrayList<>(opened)) {
            try {
                new Instrumentation().callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // A screen that fails while closing stays as it is.
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().cancelAll();
        // Events posted sticky stay for the process; the next test's app is a new process.
        try {
            java.lang.reflect.Field events = com.bradafen.base.bus.EventBus.class.getDeclaredField("events");
            events.setAccessible(true);
            ((java.util.Map<?, ?>) events.get(com.bradafen.base.bus.EventBus.INSTANCE)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DefaultContextExtKt.stopKoin();
    }
}
