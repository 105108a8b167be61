package unnamed;

import android.app.Application;

/** Reports an activity's lifecycle step to an application's lifecycle callback. */
public interface ActivityLifecycleRegistrar {
    void notifyActivityStopped(Application.ActivityLifecycleCallbacks callback);
}
