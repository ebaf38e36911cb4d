/*
 * Registers an activity lifecycle listener on the application at most once per process, as one
 * pipeline step, and passes the session object on. The shared debugEnabled flag doesn't gate
 * debugging here; it records that registration has happened.
 */
package fingerprint;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ActivityCallbackStep implements Interceptor2 {
    @Override
    public Object process(Object obj) {
        return registerLifecycle((SessionInfo) obj);
    }

    public DefaultCollector registerLifecycle(SessionInfo sessionInfo) {
        try {
            // The flag is set before registering, so a failed registration is not retried on later
            // runs.
            if (!Constants.debugEnabled) {
                Constants.debugEnabled = true;
                Context context = SdkConfig.getInstance().getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
                } else {
                    ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleCallback());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (DefaultCollector) sessionInfo;
    }
}
