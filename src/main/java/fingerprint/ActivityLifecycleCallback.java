package fingerprint;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: with none started the app is in the background
 * (Constants.initialized), which stops collection when background listening is on.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        Constants.initialized.set(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        Constants.initialized.set(started == 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
