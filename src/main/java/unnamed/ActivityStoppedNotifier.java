/*
 * Relays a stop event for the Activity captured at construction: notifyActivityStopped passes that
 * activity to the given callback's onActivityStopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityStoppedNotifier implements ActivityLifecycleRegistrar
  {
  public ActivityStoppedNotifier(ApplicationHolder applicationHolder, Activity activity) {
    this.activity = activity;
  }

  public final Activity activity;

  @Override
  public final void notifyActivityStopped(
    Application.ActivityLifecycleCallbacks callback) {
    callback.onActivityStopped(activity);
  }

  }
