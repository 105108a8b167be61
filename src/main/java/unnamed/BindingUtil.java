package unnamed;

import android.app.Activity;

public final class BindingUtil {
    /** Sets activity_match_call on the activity and returns the binding of its views. */
    public static ActivityMatchCallBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return new ActivityMatchCallBinding(activity);
    }
}
