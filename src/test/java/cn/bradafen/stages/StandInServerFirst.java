package cn.bradafen.stages;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import cn.bradafen.stages.server.StandInServer;

/**
 * Starts the stand-in server, and so sets the settings that point the app at it, before Robolectric
 * creates each test's Application: the app reads them from its first moment, as on a device whose
 * settings are in place when the process starts. Robolectric finds it through
 * META-INF/services; it serves the start command and every test alike.
 */
public class StandInServerFirst implements TestEnvironmentLifecyclePlugin {
    /** The server as this test's Application found it. */
    static StandInServer server;

    @Override
    public void onSetupApplicationState() {
        try {
            server = StandInServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
