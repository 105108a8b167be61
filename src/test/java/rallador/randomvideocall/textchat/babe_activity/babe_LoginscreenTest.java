/*
 * Checks babe_Loginscreen under Robolectric. On first run the terms and notice dialogs show, and
 * flags stored in preferences keep them away once accepted. The radio choice and a non-empty name
 * come before the connect screen. The runtime permission request for phone state, camera and
 * microphone repeats until all are granted, and the native ad appears only when the stored ad
 * status is "1".
 */
package rallador.randomvideocall.textchat.babe_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ConnectActivity1;
import unnamed.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class babe_LoginscreenTest {
    /**
     * The requests are compared as arrays, so these three must stay in this order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    static babe_Loginscreen launch() {
        return Robolectric.buildActivity(babe_Loginscreen.class).setup().get();
    }

    /** Delivers the answer to the permission request as the framework does. */
    static void answerPermissions(babe_Loginscreen login, int... results) {
        // Builds the result the framework delivers under its internal
        // "@android:requestPermissions:" key; request code 1 matches the login's request, and each
        // result is 0 for granted or -1 for denied.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(login).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, data);
    }

    static void grantAll() {
        // With all three granted before launch, no permission request is made and the dialogs show
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void loginAcceptsTermsAndNoticeThenNeedsANameToConnect() {
        grantAll();
        babe_Loginscreen login = launch();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        assertTrue(login.noticeDialog.isShowing());
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        login.noticeDialog.findViewById(R.id.accept).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(terms.isShowing());
        assertFalse(login.noticeDialog.isShowing());
        // Accepting stores "isfirst" as false and "notice" as "true", which keeps both dialogs
        // from coming back.
        assertFalse(login.prefs.getBoolean("isfirst", true));
        assertEquals("true", login.getPref("notice", "false"));

        RadioGroup group = login.findViewById(R.id.radioGroup1);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        // The first button sets 1 and the second sets 0, the reverse of their positions.
        assertEquals(1, login.selectedOption);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        assertEquals(0, login.selectedOption);

        View next = login.findViewById(R.id.next);
        next.performClick();
        // An empty name only shows a toast; nothing starts and the screen stays.
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        login.nameInput.setText("Ann");
        next.performClick();
        assertEquals(ConnectActivity1.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // A second launch shows no new dialog, because both flags were stored.
        assertEquals("accepted dialogs stay away", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void missingPermissionsAreAskedForUntilAllAreGranted() {
        babe_Loginscreen login = launch();
        ShadowActivity.PermissionsRequest first = shadowOf(login).getLastRequestedPermission();
        assertEquals(1, first.requestCode);
        assertArrayEquals(PERMISSIONS, first.requestedPermissions);
        // No dialog shows while a permission is missing.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        answerPermissions(login, 0, -1, 0);
        // Camera is denied and the framework gives no rationale, so no new request is made.
        assertSame("a permission that may not be asked for again is not", first, shadowOf(login).getLastRequestedPermission());
        shadowOf(login.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // With a rationale allowed for the camera, the same denial brings a new request for all
        // three permissions.
        answerPermissions(login, 0, -1, 0);
        ShadowActivity.PermissionsRequest again = shadowOf(login).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(PERMISSIONS, again.requestedPermissions);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        answerPermissions(login, 0, 0, 0);
        // Once all are granted no further request is made, and the terms and notice dialogs
        // appear.
        assertSame(again, shadowOf(login).getLastRequestedPermission());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(login.noticeDialog.isShowing());

        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void nativeAdShowsOnlyWhenAdsAreOn() {
        grantAll();
        // The ad status is unset and reads "", so the container stays empty and the banner image
        // stays visible.
        babe_Loginscreen off = launch();
        assertEquals(0, ((FrameLayout) off.findViewById(R.id.nativeAdContainer)).getChildCount());
        assertEquals(View.VISIBLE, off.findViewById(R.id.banner).getVisibility());

        // With "1" stored, the native ad view replaces the banner image.
        new AdPrefs(RuntimeEnvironment.getApplication()).setAdStatus("1");
        babe_Loginscreen on = launch();
        assertEquals(1, ((FrameLayout) on.findViewById(R.id.nativeAdContainer)).getChildCount());
        assertEquals(View.GONE, on.findViewById(R.id.banner).getVisibility());
    }
}
