/*
 * Runs babe_Activity_Splash through its setup under Robolectric and checks what it sets up. The
 * two fetch services start in order, default ad ids are written only where none is stored, and the
 * code in ApplicationClass.language is applied and saved in lower case, with an unknown code
 * falling back to English. An interstitial loads, is shown and closed, and loads again before the
 * login screen opens at 2.5 seconds.
 */
package rallador.randomvideocall.textchat.babe_activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rallador.randomvideocall.textchat.babe_NewAdsCode.babe_FirService;
import rallador.randomvideocall.textchat.babe_NewAdsCode.babe_Firebasvice1;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;
import unnamed.AdHelper;
import unnamed.AdPrefs;
import unnamed.LocaleHelper;

/** Launches the app as Android would: the splash, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class babe_Activity_SplashTest {
    /**
     * The first locale of the context's configuration, which LocaleHelper.setLocale replaces.
     */
    static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void splashSetsUpAndOpensLoginAfterTwoAndAHalfSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before launch because the splash reads it during setup; the upper-case "DE" shows
        // the code is lower-cased before use.
        ApplicationClass.language = "DE";
        babe_Activity_Splash splash = Robolectric.buildActivity(babe_Activity_Splash.class).setup().get();

        // getNextStartedService hands back started services in start order, so babe_FirService
        // must come first and babe_Firebasvice1 second.
        assertEquals(babe_FirService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(babe_Firebasvice1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AdPrefs prefs = new AdPrefs(app);
        // With nothing stored, the splash writes these defaults into AdPrefs.
        assertEquals(AdHelper.DEFAULT_APP_ID, prefs.getAppId());
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getInterstitialId());
        assertEquals("ca-app-pub-3940256099942544/2247696110", prefs.getNativeId());
        assertEquals(AdHelper.DEFAULT_BANNER_ID, prefs.getBannerId());
        assertEquals("YOUR_PLACEMENT_ID", prefs.getNativePlacementId());
        assertEquals("de", language(app));
        assertEquals("de", language(splash));
        assertEquals("de", LocaleHelper.getLanguage(app));

        assertTrue(babe_Activity_Splash.ad.isLoaded());
        // The splash's own listener is kept and called from the wrapper's onAdClosed, so the
        // splash's close handling still runs while the test records both events.
        AdListener own = babe_Activity_Splash.ad.getAdListener();
        boolean[] shown = new boolean[2];
        babe_Activity_Splash.ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0] = true;
            }

            @Override
            public void onAdClosed() {
                shown[1] = true;
                own.onAdClosed();
            }
        });

        // Up to 2400 ms nothing is started; the next 100 ms reach 2500 ms, where the login screen
        // starts and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(babe_Loginscreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(shown[0]);
        assertTrue(shown[1]);
        // The ad was consumed when shown, so isLoaded being true again means the close handler
        // asked for a new one.
        assertTrue("loads again on close", babe_Activity_Splash.ad.isLoaded());
    }

    @Test
    public void storedIdsStayAndAnUnknownLanguageFallsBackToEnglish() {
        Application app = RuntimeEnvironment.getApplication();
        // A stored app id stays after the splash runs, so defaults only fill keys that are empty.
        new AdPrefs(app).setAppId("stored");
        // "xx" is not a language the splash accepts, so "en" is applied and saved.
        ApplicationClass.language = "xx";
        babe_Activity_Splash splash = Robolectric.buildActivity(babe_Activity_Splash.class).setup().get();
        assertEquals("stored", new AdPrefs(app).getAppId());
        assertEquals("en", language(app));
        assertEquals("en", language(splash));
        assertEquals("en", LocaleHelper.getLanguage(app));
    }
}
