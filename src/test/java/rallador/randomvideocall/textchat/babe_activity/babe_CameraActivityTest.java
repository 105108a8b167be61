/*
 * Drives babe_CameraActivity and the connect screens under Robolectric. Videos are put in the
 * app-wide list before launch, and the video view's prepared and completion listeners are fired by
 * hand with a shadow MediaPlayer. ShadowCamera is given fake camera infos to check the display
 * orientation and which front camera is opened.
 */
package rallador.randomvideocall.textchat.babe_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ConnectActivity;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ConnectActivity1;
import unnamed.RandomVideo;

@RunWith(RobolectricTestRunner.class)
public class babe_CameraActivityTest {
    /**
     * The list must be filled before launch, because the activity picks its video while it is
     * created; each entry's video name is the address played.
     */
    static void addVideos(String... urls) {
        for (String url : urls) {
            RandomVideo video = new RandomVideo();
            video.setVideoName(url);
            ApplicationClass.getInstance().randomVideoList.add(video);
        }
    }

    static babe_CameraActivity launch() {
        return Robolectric.buildActivity(babe_CameraActivity.class).setup().get();
    }

    static String nextStarted(android.app.Activity activity) {
        // Each call takes the next intent from the shadow's queue of started activities.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Registering the same id again replaces its info, which the orientation cases rely on when
     * they reuse id 0.
     */
    static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void connectScreensStartTheNextMatchCall() {
        // ConnectActivity1 adds nothing to ConnectActivity, so both screens must start the match
        // call.
        for (Class<? extends ConnectActivity> screen : List.of(ConnectActivity1.class, ConnectActivity.class)) {
            ConnectActivity connect = Robolectric.buildActivity(screen).setup().get();
            connect.findViewById(R.id.connect).performClick();
            assertEquals(babe_CameraActivity.class.getName(), nextStarted(connect));
        }
    }

    @Test
    public void matchCallPlaysARandomVideoAndMovesOn() throws Exception {
        addVideos("http://v/1.mp4", "http://v/2.mp4");
        babe_CameraActivity call = launch();
        String playing = shadowOf(call.binding.videoView).getVideoURIString();
        // The choice is random, so either address may be playing.
        assertTrue(playing, List.of("http://v/1.mp4", "http://v/2.mp4").contains(playing));
        assertEquals(View.VISIBLE, call.binding.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, call.binding.loadingView.getVisibility());

        // Registers media info for the address so the shadow player accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playing), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(playing);
        // Preparing the video hides both loading views.
        shadowOf(call.binding.videoView).getOnPreparedListener().onPrepared(player);
        assertEquals(View.GONE, call.binding.loadingLayout.getVisibility());
        assertEquals(View.GONE, call.binding.loadingView.getVisibility());

        // When the video ends, the call opens the plain connect screen.
        shadowOf(call.binding.videoView).getOnCompletionListener().onCompletion(player);
        assertEquals(ConnectActivity.class.getName(), nextStarted(call));

        // Ending the call and pressing back both lead to the login screen, and the call finishes.
        call.findViewById(R.id.endCall).performClick();
        assertEquals(babe_Loginscreen.class.getName(), nextStarted(call));
        call.onBackPressed();
        assertEquals(babe_Loginscreen.class.getName(), nextStarted(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void emptyVideoListKeepsTheLoadingViews() {
        babe_CameraActivity call = launch();
        // With an empty list no address is set, and the loading views stay.
        assertNull(shadowOf(call.binding.videoView).getVideoURIString());
        assertEquals(View.VISIBLE, call.binding.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, call.binding.loadingView.getVisibility());
    }

    @Test
    public void displayOrientationFollowsFacingAndRotation() {
        babe_CameraActivity call = launch();
        int front = Camera.CameraInfo.CAMERA_FACING_FRONT;
        int back = Camera.CameraInfo.CAMERA_FACING_BACK;
        // facing, sensor orientation, display rotation, expected display orientation
        int[][] cases = {{front, 270, Surface.ROTATION_90, 0}, {front, 270, Surface.ROTATION_270, 180},
                {back, 90, Surface.ROTATION_0, 90}, {back, 90, Surface.ROTATION_180, 270}};
        // The expected values follow the mirrored sum for a front camera and the difference for a
        // back one: front at 270 with the display at 270 degrees gives (270 + 270) % 360 = 180,
        // then (360 - 180) % 360 = 180; back at 90 with the display at 180 gives (90 - 180 + 360)
        // % 360 = 270.
        for (int[] c : cases) {
            addCamera(0, c[0], c[1]);
            shadowOf(call.getWindowManager().getDefaultDisplay()).setRotation(c[2]);
            // Lets the rotation change settle on the main looper before the orientation is
            // computed.
            shadowOf(getMainLooper()).idle();
            // A fresh camera for each case, so the display orientation read back is the one just
            // set.
            Camera camera = Camera.open(0);
            babe_CameraActivity.computeDisplayOrientation(call, 0, camera);
            assertEquals(c[3], shadowOf(camera).getDisplayOrientation());
        }
    }

    @Test
    public void openFrontCameraTakesTheLastFrontCamera() {
        babe_CameraActivity call = launch();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        call.cameraId = 0;
        // With only a back camera there is nothing to open: the result is null and cameraId stays
        // 0.
        assertNull(call.openFrontCamera());
        assertEquals(0, call.cameraId);

        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        addCamera(2, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        Camera camera = call.openFrontCamera();
        // With front cameras at 1 and 2, the last one, 2, is chosen and opened.
        assertEquals(2, call.cameraId);
        assertEquals(2, ShadowCamera.getLastOpenedCameraId());
        assertTrue(camera != null);

        Camera first = call.camera;
        // The fake holder's callbacks include the activity's, so calling each surfaceCreated
        // imitates the surface appearing.
        for (SurfaceHolder.Callback callback : shadowOf(call.binding.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(call.surfaceHolder);
        }
        // surfaceCreated releases the camera opened before it and opens the front camera again,
        // still id 2.
        assertTrue("the camera opened before the surface is released", shadowOf(first).isReleased());
        assertEquals(2, ShadowCamera.getLastOpenedCameraId());
    }
}
