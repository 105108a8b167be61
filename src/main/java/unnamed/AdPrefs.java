/*
 * Each setter writes one string under a fixed key in the private "ad_settings" preferences file,
 * and each getter reads that key back. The setAdmob setters pass straight to the plain setters, so
 * both names store under the same key. The four Facebook values have setters but no getters here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings store. The fetch service writes the server's values under the server's own key
 * names, and the screens read them back through the getters. An unset value reads as "".
 */
public class AdPrefs {
    private final SharedPreferences prefs;

    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written returns "" rather than null, which is why the fetch tests
     * expect "" from getShowAds after a failed fetch.
     */
    private String get(String key) {
        return prefs.getString(key, "");
    }

    private void set(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after a setter already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /** "1" turns ads on. */
    public String getShowAds() {
        // getShowAds and setAdStatus share the key "add_status"; the native ad on the login screen
        // appears only when it reads "1".
        return get("add_status");
    }

    public void setAdStatus(String value) {
        set("add_status", value);
    }

    public String getAppId() {
        return get("AM_app_id");
    }

    public void setAppId(String value) {
        set("AM_app_id", value);
    }

    /**
     * Stores under "AM_app_id" through setAppId.
     */
    public void setAdmobAppId(String value) {
        setAppId(value);
    }

    public String getInterstitialId() {
        return get("AM_inter");
    }

    public void setInterstitialId(String value) {
        set("AM_inter", value);
    }

    /**
     * Stores under "AM_inter" through setInterstitialId.
     */
    public void setAdmobInterstitial(String value) {
        setInterstitialId(value);
    }

    public String getNativeId() {
        return get("AM_native");
    }

    public void setNativeId(String value) {
        set("AM_native", value);
    }

    /**
     * Stores under "AM_native" through setNativeId.
     */
    public void setAdmobNative(String value) {
        setNativeId(value);
    }

    public void setFacebookAppId(String value) {
        set("FB_app_id", value);
    }

    public void setFacebookInterstitial(String value) {
        set("FB_inter", value);
    }

    public void setFacebookNativeBanner(String value) {
        set("FB_native_banner", value);
    }

    public void setFacebookNative(String value) {
        set("FB_native", value);
    }

    public String getBannerId() {
        return get("banner_id");
    }

    public void setBannerId(String value) {
        set("banner_id", value);
    }

    public String getVideoPlacementId() {
        return get("video_placement_id");
    }

    public void setVideoPlacementId(String value) {
        set("video_placement_id", value);
    }

    public String getBannerPlacementId() {
        return get("banner_placement_id");
    }

    public void setBannerPlacementId(String value) {
        set("banner_placement_id", value);
    }

    public String getNativePlacementId() {
        return get("native_placement_id");
    }

    public void setNativePlacementId(String value) {
        set("native_placement_id", value);
    }
}
