/*
 * Shows a splash screen for 2.5 seconds, then opens the login screen and shows an interstitial ad
 * if one has loaded by then. onCreate runs in a fixed order. It first stores default ad ids, then
 * builds and loads the interstitial from the stored id, then starts the StartApp SDK and two
 * services. It then schedules the hand-off to the login screen and finally applies the language
 * held in ApplicationClass.language. The interstitial is kept in a static field, so the static
 * showInterstitial can reach it after this activity has finished.
 */
package rallador.randomvideocall.textchat.babe_activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import rallador.randomvideocall.textchat.R;
import rallador.randomvideocall.textchat.babe_NewAdsCode.babe_FirService;
import rallador.randomvideocall.textchat.babe_NewAdsCode.babe_Firebasvice1;
import rallador.randomvideocall.textchat.babe_VideoCallLive.ApplicationClass;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Locale;

import unnamed.AdHelper;
import unnamed.AdPrefs;
import unnamed.BaseActivity;
import unnamed.LocaleHelper;

public class babe_Activity_Splash extends BaseActivity {
    /**
     * Ad settings store; setDefaultAdIds assigns it on each onCreate.
     */
    public AdPrefs prefs;
    /**
     * Static, so it outlives this activity and can be shown after finish(); createInterstitial
     * builds it with this activity as its context.
     */
    public static InterstitialAd ad;
    public Locale locale;

    /**
     * Does nothing when the ad was never created or has not finished loading, so the delayed call
     * in onCreate shows an ad only if loading took under 2500 ms.
     */
    public static void showInterstitial() {

        if (ad != null && ad.isLoaded()) {

            ad.show();
        }
    }

    /**
     * Changes only this activity's Resources configuration to the given language; the
     * application-level change is made separately through LocaleHelper.
     */
    public void setLocale(String language) {
        this.locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = this.locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Needs the static ad to be non-null. onCreate assigns it before the first call, and
     * onAdClosed calls this again to fetch the next ad.
     */
    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        ad.loadAd(adRequest);
    }

    /**
     * Writes a default only where the stored value is an empty string, so ids already stored are
     * kept across launches.
     */
    public void setDefaultAdIds() {
        prefs = new AdPrefs(this);

        if (prefs.getAppId().equals(""))
            prefs.setAppId(AdHelper.DEFAULT_APP_ID);

        if (prefs.getInterstitialId().equals(""))
            prefs.setInterstitialId("ca-app-pub-3940256099942544/1033173712");

        if (prefs.getNativeId().equals(""))
            prefs.setNativeId("ca-app-pub-3940256099942544/2247696110");

        if (prefs.getBannerId().equals(""))
            prefs.setBannerId(AdHelper.DEFAULT_BANNER_ID);

        Log.d("Ad", "setDefaultVideo: " + prefs.getVideoPlacementId());

        if (prefs.getVideoPlacementId().equals(""))
            prefs.setVideoPlacementId("YOUR_PLACEMENT_ID");

        if (prefs.getBannerPlacementId().equals(""))
            prefs.setBannerPlacementId("YOUR_PLACEMENT_ID");

        if (prefs.getNativePlacementId().equals(""))
            prefs.setNativePlacementId("YOUR_PLACEMENT_ID");

    }

    /**
     * The unit id is read once, here, so a later change to the stored interstitial id reaches only
     * an ad built by a later call.
     */
    public final InterstitialAd createInterstitial() {
        final AdPrefs prefs = new AdPrefs(this);
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(prefs.getInterstitialId());
        interstitialAd.setAdListener(new AdListener() {
            // Reloads the static ad right after it is dismissed, so the next showInterstitial call
            // has one ready.
            public void onAdClosed() {

                babe_Activity_Splash.this.loadInterstitial();
            }

            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitialAd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity__splash);

        // The default ids are stored first, so a first launch builds the interstitial with an id.
        setDefaultAdIds();

        // Must precede loadInterstitial, which dereferences the static ad without a null check.
        ad = createInterstitial();
        loadInterstitial();

        StartAppSDK.init(this, AdHelper.STARTAPP_APP_ID);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        startService(new Intent(babe_Activity_Splash.this, babe_FirService.class));
        startService(new Intent(babe_Activity_Splash.this, babe_Firebasvice1.class));

        final Handler handler = new Handler();
        // After 2500 ms the login screen is started and this activity is finished before the
        // static interstitial is shown, which is why the ad lives in a static field.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                babe_Activity_Splash.this.startActivity(new Intent(babe_Activity_Splash.this, babe_Loginscreen.class));
                babe_Activity_Splash.this.finish();

                showInterstitial();

            }
        }, 2500);
        // Matching ignores case, so "DE" selects "de"; any value other than the five listed codes
        // falls through to "en". This runs right after the delayed task is posted, well before it
        // fires.
        if (ApplicationClass.language.equalsIgnoreCase("ar")) {
            LocaleHelper.setLocale(getApplicationContext(), "ar");
            setLocale("ar");

        } else if (ApplicationClass.language.equalsIgnoreCase("de")) {
            LocaleHelper.setLocale(getApplicationContext(), "de");
            setLocale("de");

        } else if (ApplicationClass.language.equalsIgnoreCase("fr")) {
            LocaleHelper.setLocale(getApplicationContext(), "fr");
            setLocale("fr");
        } else if (ApplicationClass.language.equalsIgnoreCase("in")) {
            LocaleHelper.setLocale(getApplicationContext(), "in");
            setLocale("in");

        } else if (ApplicationClass.language.equalsIgnoreCase("ru")) {

            LocaleHelper.setLocale(getApplicationContext(), "ru");
            setLocale("ru");

        } else {
            LocaleHelper.setLocale(getApplicationContext(), "en");
            setLocale("en");
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }
}
