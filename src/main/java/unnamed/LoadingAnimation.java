/*
 * Each start gives the view an endless full turn about its centre every 1.5 seconds and records it
 * in a list shared by all instances. stop clears every recorded animation and empties the list, so
 * it also stops views started through other instances.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;
import java.util.List;

/** Spins views while something loads; any instance stops all that are running. */
public class LoadingAnimation {
    private static final List<View> running = new ArrayList<View>();

    public void start(View view) {
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
        running.add(view);
    }

    public void stop() {
        for (View view : running) {
            view.clearAnimation();
        }
        running.clear();
    }
}
