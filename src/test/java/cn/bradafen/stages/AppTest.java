package cn.bradafen.stages;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.bradafen.stages.device.AndroidKeyStoreStandIn;
import cn.bradafen.stages.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app: the stand-in server is up and the app's base URLs point at it,
 * ARouter has its route index, and the Koin container that each test's Application starts is closed
 * after the test (on a device the Application starts once a process).
 */
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startApp() throws Exception {
        server = StandInServer.shared();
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

    /** Requests still on their way are cancelled, so no answer reaches the next test's screens and user. */
    @After
    public void closeKoin() {
        rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().cancelAll();
        DefaultContextExtKt.stopKoin();
    }
}
