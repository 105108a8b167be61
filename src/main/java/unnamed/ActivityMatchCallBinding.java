/*
 * Looks up the six views of the match-call layout once, when the binding is built, so callers
 * reach them through final fields instead of repeated lookups.
 */
package unnamed;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import rallador.randomvideocall.textchat.R;

/** The views of layout activity_match_call. */
public class ActivityMatchCallBinding {
    public final SurfaceView surfaceView;
    public final VideoView videoView;
    public final View loadingLayout;
    public final View loadingView;
    public final ImageView searchImage;
    public final ImageView searchBackground;

    /**
     * Needs the activity's content view already set to the match-call layout, as
     * BindingUtil.setContentView does first; otherwise a lookup finds no view and the field holds
     * null.
     */
    public ActivityMatchCallBinding(Activity activity) {
        surfaceView = activity.findViewById(R.id.surfaceView);
        videoView = activity.findViewById(R.id.videoView);
        loadingLayout = activity.findViewById(R.id.loadingLayout);
        loadingView = activity.findViewById(R.id.loadingView);
        searchImage = activity.findViewById(R.id.searchImage);
        searchBackground = activity.findViewById(R.id.searchBackground);
    }
}
