package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdHelper {
    /** Puts the loaded native ad in the container in place of the banner image; without one the banner stays. */
    public static void showNativeAd(Activity activity, FrameLayout container, ImageView banner) {
        if (AdHelper.nativeAd == null) {
            return;
        }
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        adView.setNativeAd(AdHelper.nativeAd);
        container.removeAllViews();
        container.addView(adView);
        banner.setVisibility(View.GONE);
    }
}
