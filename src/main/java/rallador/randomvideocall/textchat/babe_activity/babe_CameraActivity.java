/*
 * Shows the device's front camera preview in a surface drawn on top of the window while a randomly
 * chosen video from the app-wide list plays underneath. The SurfaceHolder callbacks own the
 * camera's life cycle: surfaceCreated opens the front camera, surfaceChanged (re)starts the
 * preview and sets its orientation, and surfaceDestroyed releases it. When the video finishes, an
 * interstitial ad is shown and ConnectActivity is started. Back or a click returns to the login
 * screen instead.
 */
package rallador.randomvideocall.textchat.babe_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ConnectActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityMatchCallBinding;
import unnamed.AdHelper;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.LoadingAnimation;
import unnamed.RandomVideo;

public class babe_CameraActivity extends BaseActivity {
    /**
     * Shared by the three surface callbacks; null after surfaceDestroyed until the next
     * surfaceCreated.
     */
    public Camera camera;
    /**
     * True only while startPreview has succeeded and no stop has followed; surfaceChanged checks
     * it so it never stops a preview that is not running.
     */
    public boolean previewing;
    /**
     * Index of the camera that openFrontCamera last opened, passed to the orientation calculation
     * so that it reads the matching sensor info.
     */
    public int cameraId = 0;
    public SurfaceHolder surfaceHolder;
    public ActivityMatchCallBinding binding;
    /**
     * Assigned the list held by the ApplicationClass instance itself, so the shuffle in
     * playRandomVideo reorders that shared list.
     */
    public ArrayList<RandomVideo> videoList;

    /**
     * Static entry point used from the anonymous surface callback to open the front camera on the
     * given activity.
     */
    public static Camera openCamera(babe_CameraActivity cameraActivity) {
        return cameraActivity.openFrontCamera();
    }

    /**
     * Rotation constants map to 0, 90, 180 and 270 degrees. Front cameras are
     * mirrored, so the sum is subtracted from 360. Example: sensor 270 at rotation 90 gives
     * (270+90)%360 = 0, then (360-0)%360 = 0. The outer modulo turns 360 into 0.
     */
    public static void computeDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        } else {
            // Back cameras are not mirrored, so the display rotation is subtracted. Example:
            // sensor 90 at rotation 0 gives (90+360-0)%360 = 90. Adding 360 first keeps the value
            // non-negative.
            degrees = ((cameraInfo.orientation + 360) - degrees) % 360;
        }
        camera.setDisplayOrientation(degrees);
    }

    /**
     * Scans every camera index and keeps the last front-facing one that opens; a camera that
     * throws on open is logged and skipped. Returns null when there is no front camera or none
     * opens, and cameraId then keeps its earlier value.
     */
    public final Camera openFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int cameraIndex = 0;
        Camera camera = null;
        while (cameraIndex < numberOfCameras) {
            Camera.getCameraInfo(cameraIndex, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    // The front camera opened before this one is released; only the returned one stays open.
                    Camera opened = Camera.open(cameraIndex);
                    if (camera != null) camera.release();
                    camera = opened;
                    this.cameraId = cameraIndex;
                } catch (RuntimeException e) {
                    Log.d("error", "Camera failed to open: " + e.getLocalizedMessage());
                }
            }
            cameraIndex++;
        }
        return camera;
    }

    /**
     * Needs binding and surfaceHolder, which onCreate sets first. Any exception here, for example
     * camera 1 failing to open, is printed and leaves the callback unregistered, so no preview
     * starts.
     */
    public final void startCameraPreview() {
        try {
            this.camera = Camera.open(1);
            this.previewing = false;
            // surfaceCreated releases this camera, so that openFrontCamera can open it again, and
            // replaces this.camera with the result of openFrontCamera.
            // surfaceDestroyed stops and releases it and clears the previewing flag.
            this.surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                    babe_CameraActivity.this.camera.stopPreview();
                    babe_CameraActivity.this.camera.release();
                    babe_CameraActivity.this.camera = null;
                    babe_CameraActivity.this.previewing = false;
                }

                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    if (babe_CameraActivity.this.camera != null) babe_CameraActivity.this.camera.release();
                    babe_CameraActivity.this.camera = babe_CameraActivity.openCamera(babe_CameraActivity.this);
                    babe_CameraActivity.this.camera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);
                }

                // Stops a running preview before rebinding it to the holder. The orientation is
                // set after startPreview, and any failure here is printed and leaves previewing
                // false.
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                    if (babe_CameraActivity.this.previewing) {
                        babe_CameraActivity.this.camera.stopPreview();
                        babe_CameraActivity.this.previewing = false;
                    }
                    try {
                        babe_CameraActivity.this.camera.setPreviewDisplay(surfaceHolder);
                        babe_CameraActivity.this.camera.startPreview();
                        babe_CameraActivity.this.previewing = true;
                        babe_CameraActivity.setDisplayOrientation(babe_CameraActivity.this, babe_CameraActivity.this.cameraId, babe_CameraActivity.this.camera);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Push-buffer type, a transparent format and a surface placed on top of the window
            // together let the camera preview draw above the video view.
            this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            this.binding.surfaceView.setZOrderOnTop(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading views and animations until the chosen video is prepared. With an empty
     * list, get(0) throws, the exception is printed, and the loading views stay visible.
     */
    public final void playRandomVideo() {
        try {
            this.binding.loadingLayout.setVisibility(View.VISIBLE);
            this.binding.loadingView.setVisibility(View.VISIBLE);
            new LoadingAnimation().start(this.binding.searchImage);
            new LoadingAnimation().start(this.binding.searchBackground);
            // Shuffling and taking element 0 picks one video at random; a list of one always
            // yields the same video.
            Collections.shuffle(this.videoList);
            this.binding.videoView.setVideoURI(Uri.parse(this.videoList.get(0).getUrl()));
            Log.d("TAG", this.videoList.get(0).getUrl());
            this.binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    new LoadingAnimation().stop();
                    babe_CameraActivity.this.binding.loadingLayout.setVisibility(View.GONE);
                    babe_CameraActivity.this.binding.loadingView.setVisibility(View.GONE);
                    mediaPlayer.start();
                }
            });
            this.binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // After the video ends, playback is stopped, an interstitial is requested, and
                // ConnectActivity is started; this activity itself is not finished here.
                public void onCompletion(MediaPlayer mediaPlayer) {
                    babe_CameraActivity.this.binding.videoView.stopPlayback();
                    babe_CameraActivity.this.releaseCamera();
                    AdHelper.showInterstitial(babe_CameraActivity.this, "True");
                    babe_CameraActivity.this.startActivity(new Intent(getApplicationContext(), ConnectActivity.class));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public void releaseCamera() {
    }

    @SuppressLint("MissingPermission")
    public void openLoginScreen() {
        startActivity(new Intent(getApplicationContext(), babe_Loginscreen.class));
    }

    /**
     * Stops the video before returning to the login screen and finishes this activity, so pressing
     * back does not resume it.
     */
    public void onBackPressed() {
        this.binding.videoView.stopPlayback();
        startActivity(new Intent(getApplicationContext(), babe_Loginscreen.class));
        releaseCamera();
        finish();
    }

    public void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    /**
     * Stops the video and opens the login screen before requesting the interstitial; unlike back,
     * it leaves this activity in the stack.
     */
    public void onClick(View view) {
        this.binding.videoView.stopPlayback();
        openLoginScreen();
        AdHelper.showInterstitial(this, "True");
    }

    /**
     * The binding and surfaceHolder are set before startCameraPreview, which uses both, and the
     * list is set before playRandomVideo reads it.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = BindingUtil.setContentView(this, R.layout.activity_match_call);
        this.surfaceHolder = this.binding.surfaceView.getHolder();
        try {
            this.videoList = new ArrayList<>();
            // If getting the instance throws, videoList keeps the empty list from the line before,
            // and playRandomVideo then fails on get(0).
            this.videoList =  ApplicationClass.getInstance().randomVideoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdHelper.loadInterstitial(this);
        startCameraPreview();
        playRandomVideo();
    }

    /**
     * Called from surfaceChanged with the camera and the id that openFrontCamera recorded.
     */
    public static void setDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        computeDisplayOrientation(activity, cameraId, camera);
    }
}
