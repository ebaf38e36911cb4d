package cn.bradafen.stages;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RuntimeEnvironment;

import cn.bradafen.stages.server.StandInServer;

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
        RouteIndex.load(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeKoin() {
        DefaultContextExtKt.stopKoin();
    }
}
