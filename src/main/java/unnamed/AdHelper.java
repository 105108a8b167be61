package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads and shows the screens' interstitial and native ads for the ids stored in AdPrefs. */
public final class AdHelper {
    /** Google's published sample AdMob app id. */
    public static final String DEFAULT_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    /** Google's published sample AdMob banner id. */
    public static final String DEFAULT_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";

    static InterstitialAd interstitialAd;
    /** The last native ad that loaded; NativeAdHelper shows it. */
    static UnifiedNativeAd nativeAd;

    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(new AdPrefs(activity).getInterstitialId());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial when one has loaded; the second argument is the caller's tag. */
    public static void showInterstitial(Activity activity, String tag) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void loadNative(Activity activity) {
        new AdLoader.Builder(activity, new AdPrefs(activity).getNativeId())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        nativeAd = ad;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
