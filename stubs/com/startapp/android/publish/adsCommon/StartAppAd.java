// Stand-in for the StartApp ad SDK (not served on Maven Central): only the members this app calls.
package com.startapp.android.publish.adsCommon;

public final class StartAppAd {
    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }
}
